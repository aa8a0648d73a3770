/*
 * Loads configuration entries via ConfigLoader and appends each key/value pair to an OkHttp
 * Headers.Builder.
 */
package app.net;

import android.content.Context;

import java.util.Map;

import app.core.util.ConfigLoader;
import okhttp3.Headers;

/**
 * <p>配置读取器</p>
 * <p>把读取到的每一项配置交给回调</p>
 *
 */
public class ConfigReader {

    /**
     * The builder only appends, so repeated names stay side by side; OkHttp's add rejects illegal
     * header characters with IllegalArgumentException.
     */
    public static void readAll(Context context,
            Headers.Builder callback) {
        Map<String, String> configs = ConfigLoader.load(context);
        for (Map.Entry<String, String> en : configs.entrySet()) {
            callback.add(en.getKey(), en.getValue());
        }
    }
}
