/*
 * Sends identifier-fetch statistics as analytics bundles, skipped entirely unless the stat gate
 * allows it for the current context; reportStatCode is reportStat without text. Empty result or
 * text values are left out of the bundle rather than sent blank.
 */
package app.deviceid.oaid;

import android.os.Bundle;
import android.text.TextUtils;

import deviceid.common.runtime.AnalyticsEvents;
import deviceid.common.runtime.util.StatGate;

public class StatReporter {

    public static void reportStat(String action, String result, String text){
        if (!StatGate.allow(AnalyticsEvents.getContext(), 1)) {
            return ;
        }
        Bundle bundle = new Bundle();
        // Only action_s is always present.
        bundle.putString("action_s", action);
        if (!TextUtils.isEmpty(result)) {
            bundle.putString("result_code_s", result);
        }
        if (!TextUtils.isEmpty(text)) {
            bundle.putString("text_s", text);
        }
        // Reporting errors are swallowed so a failed stat never interrupts the identifier fetch.
        try {
            AnalyticsEvents.reportBundle("PH",67247477, bundle);
        } catch (Exception e) {
        }
    }

    public static void reportStatCode(String action, String code) {
        reportStat(action, code, null);
    }
}
