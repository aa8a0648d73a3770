// Stand-in for the HTTP client's request address (a renamed client that no registry serves).
package httpclient;

public final class Endpoint {
    private final String url;

    public Endpoint(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
