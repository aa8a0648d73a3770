/*
 * Serves config from properties files packed in the app's assets, loading each on request and
 * keeping it in memory by file name. The listener is told about each file only after it is stored,
 * so a lookup from inside the callback already sees it.
 */
package sdk.platform.core.config;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import sdk.platform.core.ConfigManager;

/**
 * 应用自带的 ConfigProvider：读取随应用发布的 assets/&lt;文件名&gt;.properties
 */
public class AssetConfigProvider implements ConfigRegistry.ConfigProvider {

    private final Context context;
    private final Map<String, Properties> files = new ConcurrentHashMap<>();

    public AssetConfigProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void load(ConfigManager.ConfigListener listener, String... fileNames) {
        for (String fileName : fileNames) {
            Properties properties = new Properties();
            // File name "net" opens assets/net.properties. The stream is closed even when parsing
            // fails.
            try (InputStream in = context.getAssets().open(fileName + ".properties")) {
                properties.load(in);
            } catch (IOException e) {
                Log.w("AssetConfigProvider", "no config file " + fileName);
            }
            // A missing or unreadable file still stores empty properties and notifies the
            // listener, so later lookups return their defaults.
            files.put(fileName, properties);
            listener.onEvent(fileName);
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Searches every loaded file. When several hold the key, which value is returned depends
        // on the map's iteration order.
        for (Properties properties : files.values()) {
            if (properties.containsKey(key)) {
                return properties.getProperty(key);
            }
        }
        return defaultValue;
    }

    @Override
    public String getStringInFile(String fileName, String key, String defaultValue) {
        Properties properties = files.get(fileName);
        // Returns the default both when the file was never loaded and when it lacks the key.
        return properties == null ? defaultValue : properties.getProperty(key, defaultValue);
    }
}
