// Stand-in for the HTTP client's response: its status code.
package httpclient;

public final class HttpResponse {
    private final int code;

    public HttpResponse(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
