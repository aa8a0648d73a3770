package cn.com.chinatelecom.account.api;

/**
 * Called on the main thread when the reply goes out through CtAuth.
 */
public interface ResultListener {
    /** The reply's JSON text. */
    void onResult(String result);
}
