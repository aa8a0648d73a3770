/*
 * Lazily creates one shared IdReader through the factory and uses it to read a device id off the
 * main thread, returning null when no reader exists or reading throws.
 */
package app.device.identity.store.provider;

import android.content.Context;
import android.os.Looper;

import app.device.identity.store.reader.IdReaderFactory;

public class DeviceIdProvider {
  public static boolean initialized;
  public static IdReader reader;

  public static void ensureInitialized(Context context) {
    if (reader != null || initialized) {
      return;
    }

    // The second check under the class lock keeps the factory from running twice; initialized is
    // set even when the factory yields null, so creation is not retried.
    synchronized (DeviceIdProvider.class) {
      if (reader != null || initialized) {
        return;
      }

      reader = IdReaderFactory.create(context);
      initialized = true;
    }
  }

  public static synchronized String fetchId(Context context) {
    if (context == null) {
      throw new RuntimeException("Context is null");
    }

    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Cannot be called from the main thread");
    }

    ensureInitialized(context);

    if (reader != null) {
      try {
        return reader.readId(context);
      } catch (Exception e) {
        return null;
      }
    }
    return null;
  }
}
