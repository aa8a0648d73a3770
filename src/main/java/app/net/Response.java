/*
 * Generic result holder that pairs a status code with an optional body, a body limit and an
 * optional cause.
 */
package app.net;

/**
 * <p>
 * 网络响应
 * </p>
 *
 * @param <T>
 *            要获得的数据的类型
 */
public class Response<T> {

    public int              code         = 0;
    /**
     * These defaults hold when a constructor does not set the field: Response(T) leaves code 0 and
     * bodyLimit 200.
     */
    public int              bodyLimit    = 200;
    public T                body;
    public Throwable        cause;

    public Response(int code) {
        this.code = code;
    }

    public Response(T body) {
        this.body = body;
    }

    public Response(int code, int bodyLimit) {
        this(code, bodyLimit, null);
    }

    public Response(int code, int bodyLimit, Throwable cause) {
        this.code = code;
        this.bodyLimit = bodyLimit;
        this.cause = cause;
    }

    @Override
    public String toString() {

        return "";
    }

}
