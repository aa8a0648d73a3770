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
     * When sampled is false, the report is always sent. Otherwise the rate comes from config with a
     * default of 10, and parseInt throws on a non-numeric value.
     */
    public static void reportIfAllowed(final int id, Bundle bundle, boolean sampled) {
        if (sampled) {
            String freq = SdkStats.getConfig("yGMhWU0", String.valueOf(10));
            int rate = Integer.parseInt(freq);
            boolean sample = SdkStats.shouldSample();
            if (!ReportGate.canReport(sample, rate)) {
                return;
            }
        }
        SdkStats.report("neptune", id, bundle);
    }


    public static void reportSampled(final int id, Bundle bundle, int sampleRate) {
        boolean sample = SdkStats.shouldSample();
        if (!ReportGate.canReport(sample, sampleRate)) {
            return;
        }
        SdkStats.report("neptune", id, bundle);

    }
}
