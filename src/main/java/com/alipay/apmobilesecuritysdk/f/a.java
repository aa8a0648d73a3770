/*
 * Reads and writes encrypted string values addressed by a key and a tag, through two stores. The
 * Context overloads go through PersistentStore. The context-free overloads go through a JSON
 * object per key loaded from ResultHandler. Every value is encrypted or decrypted with CipherUtil
 * under CipherUtil.getKey(). The context-free pair locks on this class, so a read and a merge
 * never interleave. Every failure is swallowed: readers return null and writers simply return.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import secsdk.support.internal.common.crypto.CipherUtil;
import secsdk.support.internal.common.text.FeatureGate;
import secsdk.support.internal.common.storage.PersistentStore;
import secsdk.support.internal.common.storage.ResultHandler;
import secsdk.support.internal.common.storage.StoragePolicy;

public class a {
    public static String a(Context context, String key, String tag) {
        // Stays null for a null context, a blank key or tag, a blank stored value, or any
        // exception from loading or decrypting.
        String plainText = null;
        if (context != null && !FeatureGate.isBlank(key) && !FeatureGate.isBlank(tag)) {
            try {
                // The empty default means a missing entry reads as blank, so decryption is skipped
                // and null is returned.
                String encryptedText = PersistentStore.load(context, key, tag, "");
                if (!FeatureGate.isBlank(encryptedText)) {
                    plainText = CipherUtil.decrypt(CipherUtil.getKey(), encryptedText);
                }
            } catch (Throwable th) {
            }
        }
        return plainText;
    }

    public static String a(String key, String tag) {
        String value;
        // Shares the class lock with the context-free writer, so a read never sees a half-merged
        // JSON object for the same key.
        synchronized (a.class) {
            if (FeatureGate.isBlank(key) || FeatureGate.isBlank(tag)) {
                value = null;
            } else {
                try {
                    String jsonContent = ResultHandler.load(key);
                    if (FeatureGate.isBlank(jsonContent)) {
                        value = null;
                    } else {
                        // Suppose ResultHandler.load("k") returns {"t":"<cipher>"}. Then tag "t"
                        // yields the ciphertext. A missing tag makes getString throw
                        // JSONException, which the catch below turns into null.
                        String encryptedValue = new JSONObject(jsonContent).getString(tag);
                        if (FeatureGate.isBlank(encryptedValue)) {
                            value = null;
                        } else {
                            value = CipherUtil.decrypt(CipherUtil.getKey(), encryptedValue);
                        }
                    }
                } catch (Throwable th) {
                    value = null;
                }
            }
        }
        return value;
    }

    public static void a(Context context, String key, String tag, String value) {
        if (!FeatureGate.isBlank(key) && !FeatureGate.isBlank(tag)) {
            if (context != null) {
                try {
                    // The value is encrypted before it is stored, so PersistentStore only ever
                    // holds ciphertext under the tag.
                    String encryptedValue = CipherUtil.encrypt(CipherUtil.getKey(), value);
                    Map<String, String> values = new HashMap<>();
                    values.put(tag, encryptedValue);
                    PersistentStore.save(context, key, values);
                } catch (Throwable th) {
                }
            }
        }
    }

    public static void a(String key, String tag, String value) {
        synchronized (a.class) {
            if (FeatureGate.isBlank(key) || FeatureGate.isBlank(tag)) {
            } else {
                try {
                    String storedJson = ResultHandler.load(key);
                    // Starts from an empty object. When stored JSON cannot be parsed, the parse
                    // error is swallowed and the tag is set on this fresh object instead.
                    JSONObject json = new JSONObject();
                    if (FeatureGate.isNotBlank(storedJson)) {
                        try {
                            json = new JSONObject(storedJson);
                        } catch (Exception e) {
                        }
                    }
                    // Puts the encrypted value under the tag, replacing any earlier value for that
                    // tag.
                    json.put(tag, CipherUtil.encrypt(CipherUtil.getKey(), value));
                    json.toString();
                    try {
                        // Clears the system property named by the key. Any exception from
                        // clearProperty, such as a SecurityException, is ignored.
                        System.clearProperty(key);
                    } catch (Throwable th) {
                    }
                    if (StoragePolicy.isEnabled()) {
                        File file;
                        // The file sits at .SystemConfig/<key> under the external storage root.
                        String path = ".SystemConfig" + File.separator + key;
                        try {
                            // Remove the copy kept on external storage
                            if (StoragePolicy.isEnabled()) {
                                file = new File(Environment.getExternalStorageDirectory(), path);
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception e2) {
                        }
                    }
                } catch (Throwable th2) {
                }
            }
        }
    }
}
