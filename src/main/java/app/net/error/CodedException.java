/*
 * Checked exception that carries an integer error code alongside its message.
 */
package app.net.error;

/**
 * 带错误码的异常
 */
public class CodedException extends Exception {

    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
