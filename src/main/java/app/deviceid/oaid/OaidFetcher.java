/*
 * Fetches an advertising identifier and caches it in the static oaid field. requestOaid lets one
 * fetch run at a time: each OaidFetcher starts the identifier SDK, a consent-gated ad-ID thread
 * and a two-second main-thread timeout, and deliverResult passes on only the first of these
 * answers. The wrapping callback stores a non-empty success as oaid or leaves it empty, releases
 * fetching, then forwards to the caller. awaitOaid blocks briefly for a value and starts fetches
 * from at most two calls.
 */
package app.deviceid.oaid;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import deviceid.common.runtime.AnalyticsEvents;
import deviceid.common.runtime.util.ConsentGate;

public class OaidFetcher implements IIdentifierListener {
    public ResponseParser callback;
    public long startTime;
    public Handler handler;
    /**
     * Guarded by this; set by the first deliverResult so the timeout, SDK callback and ad-ID
     * thread cannot each report.
     */
    public boolean finished = false;
    /**
     * Guarded by the class lock; true while a fetch is in flight.
     */
    public static boolean fetching;
    /**
     * Counts fetches started by awaitOaid; after two, awaitOaid only returns the cache.
     */
    public static int retryCount;
    public static String oaid = "";

    public OaidFetcher(ResponseParser response) {
        this.callback = response;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static Handler getHandler(OaidFetcher fetcher) {
        return fetcher.handler;
    }

    /**
     * Below Android O this returns empty at once. Otherwise, with an empty cache and retryCount 0,
     * it starts a fetch, waits on the class monitor up to 200 ms and returns whatever oaid holds
     * then; a third call with an empty cache returns empty without trying.
     */
    public static String awaitOaid() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return "";
        }
        if (!isEmpty(oaid)) {
            return oaid;
        }
        if (retryCount < 2) {
            retryCount++;
            requestOaid(null);
            if (isEmpty(oaid)) {
                synchronized (OaidFetcher.class) {
                    try {
                        OaidFetcher.class.wait(200L);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
        return oaid;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static void requestOaid(final ResponseParser callback) {
        // A cached value answers at once with success, without starting the SDK.
        if (!isEmpty(oaid)) {
            if (callback != null) {
                callback.onResult(true, oaid);
            }
            return;
        }
        synchronized (OaidFetcher.class) {
            // Check and set share the class lock so only one fetch runs; a concurrent caller is
            // told false with the current oaid.
            if (fetching) {
                if (callback != null) {
                    callback.onResult(false, oaid);
                }
                return;
            }
            fetching = true;
        }
        new OaidFetcher(new ResponseParser() {
            @Override
            public final void onResult(boolean success, String response) {
                boolean fetchOk = false;
                // A failed or empty result leaves oaid empty, so the next requestOaid starts a
                // fresh fetch.
                if (success) {
                    try {
                        fetchOk = !TextUtils.isEmpty(response);
                    } catch (Throwable th) {
                        fetchOk = false;
                    }
                }
                if (fetchOk) {
                    oaid = response;
                } else {
                    oaid = "";
                }
                // fetching is cleared before the caller's callback runs, so that callback can
                // start another request.
                synchronized (OaidFetcher.class) {
                    fetching = false;
                }
                if (callback != null) {
                    callback.onResult(success, response);
                }
            }
        }).initMdidSdk();
    }

    public static void notifyResult(OaidFetcher fetcher, boolean success, String response) {
        fetcher.deliverResult(success, response);
    }

    public static String setOaid(String value) {
        oaid = value;
        return value;
    }

    public final void initMdidSdk() {
        // 1008610 survives only when InitSdk throws, which lands in the unsupported branch below.
        int ret = 1008610;
        boolean isSupport = false;
        // Fall back to "N/A" if no identifier arrives within two seconds
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OaidFetcher.this.deliverResult(false, "N/A");
            }
        }, 2000);
        try {
            ret = MdidSdkHelper.InitSdk(AnalyticsEvents.getContext(), false, this);
            fetchAdId();
        } catch (Throwable e) {
        }
        // For these codes and the one logged below, the timeout is cancelled and "N/A" is
        // delivered at once, unless the advertising-ID thread runs: then it or the timeout answers.
        if (ret == 1008610 || ret == MdidSdkHelper.DEVICE_NOT_SUPPORTED || ret == 1008611 || ret == 1008613) {
            isSupport = false;
        } else if (ret == 1008615) {
            Log.e("miit", "Reflection call failed!Please call JLibrary.InitEntry(base)");
            isSupport = false;
        } else {
            isSupport = true;
        }
        // startTime is taken after InitSdk, so the delay reported in OnSupport is measured from
        // here.
        this.startTime = SystemClock.elapsedRealtime();
        StatReporter.reportStatCode("I_S", String.valueOf(ret));
        if (!isSupport && !ConsentGate.isConsented()) {
            this.handler.removeCallbacksAndMessages(null);
            deliverResult(false, "N/A");
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        String value;
        // Cancels the pending timeout; deliverResult still drops this answer if the ad-ID thread
        // delivered first.
        this.handler.removeCallbacksAndMessages(null);
        boolean success = true;
        if (!isSupport) {
            value = "N/A";
            success = false;
        } else if (supplier != null) {
            try {
                // A supplier exception becomes an empty failed result instead of propagating into
                // the SDK.
                value = supplier.getOAID();
            } catch (Exception e) {
                value = "";
                success = false;
            }
        } else {
            value = "";
            success = false;
        }
        // Reports the support flag and milliseconds since startTime before delivering.
        StatReporter.reportStat("O_S", String.valueOf(isSupport), String.valueOf(SystemClock.elapsedRealtime() - this.startTime));
        deliverResult(success, value);
    }

    /**
     * Runs only with consent, on a worker thread because the lookup blocks; a null info or an
     * exception leaves the answer to the SDK callback or the timeout.
     */
    public final void fetchAdId() {
        if (ConsentGate.isConsented()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AnalyticsEvents.getContext());
                        if (adInfo != null) {
                            OaidFetcher.this.handler.removeCallbacksAndMessages(null);
                            OaidFetcher.this.deliverResult(true, adInfo.getId());
                        }
                    } catch (Exception e) {
                    }
                }
            }).start();
        }
    }

    /**
     * The flag is tested and set under the instance lock, but the callback runs outside it on
     * whichever thread delivered, so it must not assume the main thread.
     */
    public final void deliverResult(boolean success, String response) {
        synchronized (this) {
            if (!this.finished) {
                this.finished = true;
            } else {
                return;
            }
        }
        this.callback.onResult(success, response);
    }

    /**
     * Receives whether a usable identifier was found and the raw value, which may be empty or N/A.
     */
    public interface ResponseParser {
        void onResult(boolean success, String response);
    }
}
