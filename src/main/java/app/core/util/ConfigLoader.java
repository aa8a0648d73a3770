/*
 * Reads header pairs from a bundled asset file into an ordered map; a missing or unreadable file
 * gives an empty or partly filled map.
 */
package app.core.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 读取随应用发布的请求头配置（assets/http_headers.conf，每行 name=value，# 开头为注释）
 */
public final class ConfigLoader {

    static final String FILE = "http_headers.conf";

    private ConfigLoader() {
    }

    public static Map<String, String> load(Context context) {
        Map<String, String> configs = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int split = line.indexOf('=');
                // The split is at the first '=', so "X-A = b=c" gives key X-A and value b=c. Lines
                // with no name before '=' are skipped, and '#' counts only in the first column.
                if (!line.startsWith("#") && split > 0) {
                    configs.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
                }
            }
        } catch (IOException e) {
            Log.w("ConfigLoader", "no header settings", e);
        }
        return configs;
    }
}
