/*
 * Handles battery and power broadcasts. A battery change goes to ResultHandler, power connect and
 * disconnect each increment their own counter in shared preferences, and low and okay events set
 * BatteryState.batteryLow. Every recognized action ends by calling the callback's onComplete,
 * while a null intent or any other action returns without calling it.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.battery2.ItemChildLongClickListener;

public final class BatteryReceiver extends BroadcastReceiver {

  /**
   * Notified once after each recognized broadcast has been handled.
   */
  public final Completable callback;

  public BatteryReceiver(Completable callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A null intent is treated the same as a missing action and ignored.
    String action = intent == null ? null : intent.getAction();
    if (action == null) {
      return;
    }

    switch (action) {
      case Intent.ACTION_BATTERY_CHANGED:
        ResultHandler.handleBatteryChanged(intent, context);
        callback.onComplete();
        break;

      case Intent.ACTION_POWER_CONNECTED:
        // Lazily opens the preferences file named by the secondary label from the app context and
        // keeps it in LogPrefs for later events; any exception leaves it null.
        if (LogPrefs.preferences == null) {
          try {
            LogPrefs.preferences = ItemChildLongClickListener.INSTANCE.getContext()
                .getSharedPreferences(LabelHolder.labels.secondaryLabel(), Context.MODE_PRIVATE);
          } catch (Exception e) {
          }
        }
        if (LogPrefs.preferences == null) {
          try {
            LogPrefs.preferences = ItemChildLongClickListener.INSTANCE.getContext()
                .getSharedPreferences(LabelHolder.labels.secondaryLabel(), Context.MODE_PRIVATE);
          } catch (Exception e) {
          }
        }

        // Without preferences the count falls back to 0 and nothing is written, but onComplete is
        // still called.
        int continuousChargeCount = LogPrefs.preferences == null ? 0
            : LogPrefs.preferences.getInt("k_p_c_c", 0);
        SharedPreferences.Editor editor = LogPrefs.preferences == null ? null
            : LogPrefs.preferences.edit();
        // Example: a stored count of 3 is written back as 4; apply() saves asynchronously.
        SharedPreferences.Editor putted =
            editor == null ? null : editor.putInt("k_p_c_c", continuousChargeCount + 1);
        if (putted != null) {
          putted.apply();
        }
        callback.onComplete();
        break;

      case Intent.ACTION_POWER_DISCONNECTED:
        if (LogPrefs.preferences == null) {
          try {
            LogPrefs.preferences = ItemChildLongClickListener.INSTANCE.getContext()
                .getSharedPreferences(LabelHolder.labels.secondaryLabel(), Context.MODE_PRIVATE);
          } catch (Exception e) {
          }
        }
        if (LogPrefs.preferences == null) {
          try {
            LogPrefs.preferences = ItemChildLongClickListener.INSTANCE.getContext()
                .getSharedPreferences(LabelHolder.labels.secondaryLabel(), Context.MODE_PRIVATE);
          } catch (Exception e) {
          }
        }
        // k_p_d_c counts disconnect events in the same way that k_p_c_c counts connect events.
        int disconnectCount = LogPrefs.preferences == null ? 0
            : LogPrefs.preferences.getInt("k_p_d_c", 0);
        SharedPreferences.Editor edit = LogPrefs.preferences == null ? null
            : LogPrefs.preferences.edit();
        SharedPreferences.Editor result =
            edit == null ? null : edit.putInt("k_p_d_c", disconnectCount + 1);
        if (result != null) {
          result.apply();
        }
        callback.onComplete();
        break;

      case Intent.ACTION_BATTERY_LOW:
        // The flag stays true until an ACTION_BATTERY_OKAY broadcast clears it.
        BatteryState.batteryLow = true;
        callback.onComplete();
        break;

      case Intent.ACTION_BATTERY_OKAY:
        BatteryState.batteryLow = false;
        callback.onComplete();
        break;
    }
  }
}
