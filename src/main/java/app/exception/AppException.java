/*
 * Checked application exception carrying only a message.
 */
package app.exception;

/**
 * 应用异常
 *
 */
public class AppException extends Exception {

    public AppException(String msg) {
        super(msg);
    }
}
