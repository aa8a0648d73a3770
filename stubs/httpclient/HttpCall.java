// Stand-in for the HTTP client's call: one request on its way.
package httpclient;

public final class HttpCall {
    private final HttpRequest request;

    public HttpCall(HttpRequest request) {
        this.request = request;
    }

    public HttpRequest request() {
        return request;
    }
}
