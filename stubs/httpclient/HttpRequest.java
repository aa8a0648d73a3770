// Stand-in for the HTTP client's request: it carries the address it is sent to.
package httpclient;

public final class HttpRequest {
    private final Endpoint endpoint;

    public HttpRequest(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    public Endpoint endpoint() {
        return endpoint;
    }
}
