/*
 * Starts a device-identifier library once per process and gates later calls on static flags. start
 * runs at most once while enabled, preloads the library classes on a thread that has a Looper
 * (posting to the main thread if needed), then initSdkAsync initialises the library on a
 * background thread and marks initialized. If both keys are given it also stores the store config,
 * saves the app key and requests a query ID, caching any non-empty response. saveData,
 * fetchQueryId and requestQueryId need enabled, started and initialized; reportEvent needs
 * enabled, initialized and configured instead.
 */
package app.deviceid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import deviceid.common.runtime.util.ConfigLoader;

public class IdInitializer {

    /**
     * Set on the background thread only after Main.init returns without throwing; checked by the
     * gated calls.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Set once by start, so every later start call is ignored.
     */
    public static AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set by saveStoreConfig; until then reportEvent returns null.
     */
    public static AtomicBoolean configured = new AtomicBoolean(false);
    /**
     * While false, start and every gated call do nothing.
     */
    public static AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * Cached query ID, filled by the async response handler or lazily by fetchQueryId; null or
     * empty means not fetched yet.
     */
    public static String queryId;

    public static void start(final Context context, final String appKey, final String secretKey){
        if (!enabled.get()) {
            return;
        }
        // getAndSet checks and claims in one atomic step, so two racing callers cannot both
        // initialise.
        if (started.getAndSet(true)){
            return;
        }
        // On the main thread the work runs inline, because loadSdkClasses throws when the current
        // thread has no Looper.
        if (Looper.getMainLooper() == Looper.myLooper()){
            preloadClasses();
            initSdk(context, appKey, secretKey);
            return;
        }

        // Class preloading needs a Looper, so run it on the main thread
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                preloadClasses();
                initSdk(context, appKey, secretKey);
            }
        });
    }

    public static void preloadClasses() {
        loadSdkClasses();
    }

    public static void initSdk(final Context context, final String appKey, final String secretKey){
        initSdkAsync(context, appKey, secretKey);
    }

    /**
     * Runs on a new thread named SMI so the caller is not blocked; if Main.init throws,
     * initialized stays false and the key steps are skipped, and any Throwable is swallowed.
     */
    public static void initSdkAsync(final Context context, final String appKey, final String secretKey){
        new Thread("SMI"){
            @Override
            public void run(){
                ConfigLoader.initConfig(context, "du");
                try {
                    Main.init(context, "YOUR_SHUZILM_API_KEY");
                    IdInitializer.getInitialized().set(true);
                    // secretKey feeds the store config and the query request, while appKey is
                    // saved under the name id, so both are required.
                    if (secretKey != null && appKey != null) {
                        IdInitializer.saveStoreConfig(context, secretKey);
                        IdInitializer.saveData("id", appKey);
                        IdInitializer.requestQueryId(context, secretKey, null, 1, new BaseListener() {
                            @Override
                            public void handler(String response) {
                                if (!TextUtils.isEmpty(response)) {
                                    IdInitializer.setQueryId(response);
                                }
                            }
                        });
                    }
                }catch (Throwable e){}
            }
        }.start();
    }

    /**
     * Throws RuntimeException on a thread without a Looper; class-loading failures themselves are
     * ignored.
     */
    public static void loadSdkClasses() {
        if (Looper.myLooper() == null){
            throw new RuntimeException();
        }
        try {
            Class.forName("cn.shuzilm.core.Main");
            Class.forName("cn.shuzilm.core.DUHelper");
        }catch (Throwable e){}
    }


    /**
     * Returns -1 when any of the three gates is closed, otherwise the library's own return value.
     */
    public static int saveData(String name, String pData) {
        if (!enabled.get()) {
            return -1;
        }
        if (!started.get()) {
            return -1;
        }
        if(!initialized.get()){
            return -1;
        }
        return Main.setData(name, pData);
    }

    public static String fetchQueryId(Context context, String appKey, String secretKey) {
        if (!enabled.get()) {
            return null;
        }
        if (!started.get()) {
            return null;
        }
        if(!initialized.get()){
            return null;
        }
        // Queries the library only when nothing is cached, so a response already stored by the
        // async handler is returned without a new call.
        if (TextUtils.isEmpty(queryId)) {
            queryId = Main.getQueryID(context, appKey, secretKey);
        }
        return queryId;
    }

    /**
     * Returns null when any gate is closed; otherwise returns the library's map, and initSdkAsync
     * relies on pListener receiving the response.
     */
    public static Map requestQueryId(Context context, String secretKey, String appId, int type, BaseListener pListener){
        if(!enabled.get()){
            return null;
        }
        if (!started.get()){
            return null;
        }
        if (!initialized.get()){
            return null;
        }

        return Main.getQueryID(context, secretKey, appId, type, pListener);
    }

    /**
     * started is not checked here, but configured can only become true through saveStoreConfig,
     * which itself requires started.
     */
    public static Map reportEvent(Context context, String value1, String value2, String value3, BaseListener listener) {
        if (!enabled.get()) {
            return null;
        }
        if (!initialized.get()){
            return null;
        }
        if (!configured.get()){
            return null;
        }
        return Main.onEvent(context, value1, value3, 1, listener);
    }

    /**
     * configured is set only after setConfig returns, so reportEvent stays closed if writing the
     * config throws.
     */
    public static void saveStoreConfig(final Context context, final String secretKey) {
        if (!enabled.get()) {
            return;
        }
        if (!started.get()) {
            return;
        }
        Main.setConfig("store", secretKey);
        configured.set(true);
    }

    public static AtomicBoolean getInitialized(){
        return initialized;
    }

    public static String setQueryId(String queryId){
        return IdInitializer.queryId = queryId;
    }
}
