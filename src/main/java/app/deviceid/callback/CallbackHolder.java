/*
 * Holds one process-wide result callback in a static field; setListener stores a non-null callback
 * only while registered is false.
 */
package app.deviceid.callback;

import java.util.concurrent.atomic.AtomicBoolean;

public class CallbackHolder {

    public static AtomicBoolean registered = new AtomicBoolean(false);
    public static volatile IdCallback listener;

    public static void setListener(IdCallback idCallback){
        if (!registered.get() && idCallback!=null){
            listener = idCallback;
        }
    }

    public static IdCallback getListener(){
        return listener;
    }
}
