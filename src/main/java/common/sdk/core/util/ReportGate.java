package common.sdk.core.util;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Lets one report in `rate` through while stats are collected.
 */
public final class ReportGate {

    private ReportGate() {
    }

    public static boolean canReport(boolean sampling, int rate) {
        // A rate of 1 or less lets every report through; e.g. a rate of 4 lets about a quarter
        // through.
        return sampling && (rate <= 1 || ThreadLocalRandom.current().nextInt(rate) == 0);
    }
}
