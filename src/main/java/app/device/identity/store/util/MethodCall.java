/*
 * Splits a JSON record's name field on semicolons into call strings, keeps those whose RequestTask
 * tag is not None, and parses each one's quoted argument list. applyTid then writes a key and
 * value into the current mode's SettingsStore when a call has three arguments starting with tid.
 */
package app.device.identity.store.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.device.identity.store.global.ConfigHolder;
import app.device.identity.store.storage.SettingsStore;

/**
 * Parse method Calls.
 *
 */
public class MethodCall {

  public String[] args;
  public RequestTask handler;

  /**
   * The token is not kept, and args stays null until parseCalls sets it.
   */
  public MethodCall(String token, RequestTask handler) {
    this.handler = handler;
  }

  public static String[] parseArgs(String call) {
    List<String> args = new ArrayList<>();
    final int start = call.indexOf('(');
    final int end = call.lastIndexOf(')');
    if (start == -1 || end == -1 || end <= start) {
      return null;
    }

    // Ignore the start and end brackets.
    String[] parts = call.substring(start + 1, end).split("' *, *'", -1);
    for (String arg : parts) {
      args.add(arg.trim().replaceAll("'", "").replaceAll("\"", ""));
    }
    return args.toArray(new String[0]);
  }

  public static void applyTid(MethodCall call) {
    final String[] args = call.getArgs();
    // Needs exactly three arguments, so null args or any other count does nothing.
    if (args == null || args.length != 3) {
      return;
    }

    if (TextUtils.equals("tid", args[0])) {
      final SettingsStore store = SettingsStore.open(ConfigHolder.get().getMode());
      // Nothing is written when either the key or the value is empty.
      if (TextUtils.isEmpty(args[1]) || TextUtils.isEmpty(args[2])) {
        return;
      }
      store.put(args[1], args[2]);
    }
  }

  public static String[] splitEntries(String tag) {
    return !TextUtils.isEmpty(tag) ? tag.split(";") : null;
  }

  public static List<MethodCall> parseCalls(JSONObject records) {
    List<MethodCall> result = new ArrayList<>();
    if (records == null) {
      return result;
    }

    // A missing or empty name yields an empty list.
    String[] calls = splitEntries(records.optString("name", ""));
    if (calls == null) {
      return result;
    }
    for (int i = 0; i < calls.length; i++) {
      RequestTask handler = RequestTask.tag(calls[i]);
      if (handler == RequestTask.None) {
        continue;
      }

      MethodCall call = new MethodCall(calls[i], handler);
      call.args = parseArgs(calls[i]);
      result.add(call);
    }

    return result;
  }

  public String[] getArgs() {
    return args;
  }

  public RequestTask getHandler() {
    return handler;
  }
}
