package app.install;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import common.sdk.core.SdkStats;
import common.sdk.core.util.ReportGate;

public class StatsReporter {
    /** Sends each message's code as a stat. */
    public static final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        reportIfAllowed(msg.what, msg.getData(), false);
        return true;
    });

    /**
     * When b1 is false, the report is always sent. Otherwise the rate comes from config with a
     * default of 10, and parseInt throws on a non-numeric value.
     */
    public static void reportIfAllowed(final int h, Bundle bundle, boolean b1) {
        if (b1) {
            String freq = SdkStats.getConfig("yGMhWU0", String.valueOf(10));
            int f = Integer.parseInt(freq);
            boolean b = SdkStats.shouldSample();
            if (!ReportGate.canReport(b, f)) {
                return;
            }
        }
        SdkStats.report("neptune", h, bundle);
    }


    public static void reportSampled(final int h, Bundle bundle, int sampleRate) {
        boolean b = SdkStats.shouldSample();
        if (!ReportGate.canReport(b, sampleRate)) {
            return;
        }
        SdkStats.report("neptune", h, bundle);

    }
}
