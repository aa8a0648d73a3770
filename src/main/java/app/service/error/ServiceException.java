/*
 * An IOException subtype that carries only a message.
 */
package app.service.error;

import java.io.IOException;

public class ServiceException extends IOException {
    public ServiceException(String message) {
        super(message);
    }
}
