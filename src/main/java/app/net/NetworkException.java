package app.net;

import java.io.IOException;

/**
 * 网络异常
 *
 */
public class NetworkException extends IOException {
}
