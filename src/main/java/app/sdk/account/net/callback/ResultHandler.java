package app.sdk.account.net.callback;

/**
 * The answer of an account request.
 */
public interface ResultHandler<T> {

    /**
     * RequestTask calls this last, and never calls onCancel.
     */
    void onFinish();

    void onSuccess(T result);

    void onError(int errNo, String errMsg);

    void onCancel();
}
