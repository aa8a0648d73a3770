/*
 * Reads a device id string for the given context.
 */
package app.device.identity.store.provider;

import android.content.Context;

public interface IdReader {
  String readId(Context ctx);
}
