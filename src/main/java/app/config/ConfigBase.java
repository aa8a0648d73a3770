/*
 * Loads a settings handler from a bundled asset when constructed. It reloads that handler each
 * time the asset store reports a change to the watched file. The handler is exposed to the rest of
 * the app through getSettings.
 */
package app.config;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import app.ui.RequestTask;
import app.ui.ResultHandler;
import base.io.util.stream.StreamCloser;
import base.storage.assets.AssetStore;
import shared.res.text.keys.IntentKeys;

public abstract class ConfigBase implements Settings {
  public static final String LOG_TAG = IntentKeys.resource("");

  /**
   * Created once per instance; every reload calls load on this same object instead of replacing
   * it.
   */
  public final ResultHandler settings = RequestTask.createResultHandler();

  public ConfigBase() {
    loadSettings(IntentKeys.resource(""));
    // Reload the settings whenever the watched asset changes.
    AssetStore.addListener(new AssetStore.Listener() {
      @Override public void onChanged(String filename) {
        ConfigBase.reloadSettings(ConfigBase.this, IntentKeys.resource(""));
      }
    }, IntentKeys.resource(""));
  }

  public static void reloadSettings(ConfigBase config, String filename) {
    config.loadSettings(filename);
  }

  /**
   * Opens the asset named by LOG_TAG and hands the stream and the given filename to settings.load.
   * The stream is closed in every case, and an IOException is rethrown as an unchecked
   * RuntimeException. A missing asset only logs a warning, and load is not called.
   */
  public final void loadSettings(String filename) {
    InputStream in = AssetStore.open(LOG_TAG);
    if (in != null) {
      try {
        settings.load(in, filename);
      } catch (IOException e) {
        throw new RuntimeException(e);
      } finally {
        StreamCloser.closeQuietly(in);
      }
    } else {
      Log.w(IntentKeys.resource(""),
          IntentKeys.resource(""));
    }
  }

  @Override public ResultHandler getSettings() {
    return settings;
  }
}
