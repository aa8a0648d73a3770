/*
 * Maps the ApiConstants codes for request timeout, network unavailable and network switch timeout
 * to short English messages.
 */
package cn.com.chinatelecom.account.api.common;

import cn.com.chinatelecom.account.api.util.ApiConstants;

public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String get(int code) {
        switch (code) {
            case ApiConstants.REQUEST_TIMEOUT:
                return "request timed out";
            case ApiConstants.NETWORK_UNAVAILABLE:
                return "network unavailable";
            case ApiConstants.NETWORK_SWITCH_TIMEOUT:
                return "network switch timed out";
            // Any other code, for example 80001, becomes the text error 80001.
            default:
                return "error " + code;
        }
    }
}
