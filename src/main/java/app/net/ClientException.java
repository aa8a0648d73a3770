/*
 * Checked exception for client-side errors, carrying only a detail message.
 */
package app.net;

/**
 * 客户端错误
 *
 */
public class ClientException extends Exception {

    public ClientException(String detailMessage) {
        super(detailMessage);
    }
}
