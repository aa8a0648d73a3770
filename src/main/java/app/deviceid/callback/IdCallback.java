/*
 * Receives a single string result through onResult.
 */
package app.deviceid.callback;

public interface IdCallback {

    void onResult(String result);
}
