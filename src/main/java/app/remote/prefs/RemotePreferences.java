/*
 * Reads and writes named preference files through a remote IRemotePrefs service reached via
 * RequestTask. Non-legacy writers other than putBundle return whether the call reached the
 * service. Readers fall back to a multi-process SharedPreferences from PrefsProvider when the
 * service is missing or the call throws RemoteException or SecurityException. This process can
 * also serve the binder: register hands binderLookup to RequestTask, and that lookup returns the
 * lazily built PrefsBinder singleton for one matching name.
 */
package app.remote.prefs;

import android.content.Context;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.remote.binder.RequestTask;
import app.remote.binder.RequestTask.BinderLookup;
import app.remote.binder.RequestTask.InterfaceFactory;
import core.text.codec.impl.StringCodec;

public final class RemotePreferences {
    /**
     * Answers RequestTask lookups: for the one name equal to the decoded string it returns this
     * process's PrefsBinder, and for any other name it returns null.
     */
    public static final BinderLookup binderLookup = new BinderLookup() {
        @Override
        public final IBinder resolve(Context context, String name) {
            if (StringCodec.decode("").equals(name)) {
                return RemotePreferences.obtain(context);
            }
            return null;
        }
    };
    /**
     * Built once by getInstance; volatile, so a thread that sees it non-null also sees a fully
     * constructed object under double-checked locking.
     */
    public static volatile PrefsBinder instance;

    /**
     * Forwards to the boolean-returning writer and drops its result; the other Legacy methods
     * below do the same.
     */
    @Deprecated
    public static void putBooleanLegacy(Context context, String prefsName, String key, boolean value) {
        putBoolean(context, prefsName, key, value);
    }

    @Deprecated
    public static void putIntLegacy(Context context, String prefsName, String key, int value) {
        putInt(context, prefsName, key, value);
    }

    @Deprecated
    public static void putLongLegacy(Context context, String prefsName, String key, long value) {
        putLong(context, prefsName, key, value);
    }

    @Deprecated
    public static void putStringLegacy(Context context, String prefsName, String key, String value) {
        putString(context, prefsName, key, value);
    }

    @Deprecated
    public static void putStringSetLegacy(Context context, String prefsName, String key, List<String> list) {
        putStringSet(context, prefsName, key, list);
    }

    /**
     * Asks RequestTask for the service under a decoded name and wraps the binder through
     * IRemotePrefs.Stub.asInterface; it may return null, which every caller here checks.
     */
    public static IRemotePrefs getService(Context context) {
        return (IRemotePrefs) RequestTask.obtainService(context, StringCodec.decode(""), new InterfaceFactory() {
            @Override
            public final IInterface create(IBinder binder) {
                return IRemotePrefs.Stub.asInterface(binder);
            }
        });
    }

    /**
     * Tries getService once more when the first attempt gives null, and can still return null
     * after both attempts.
     */
    public static IRemotePrefs requireService(Context context) {
        IRemotePrefs service = getService(context);
        return service == null ? getService(context) : service;
    }

    public static Map<String, ?> getAll(Context context, String prefsName) {
        // When PrefsBinder.config is set, reads this process's private file directly and skips the
        // service.
        if (PrefsBinder.config) {
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll();
        }
        IRemotePrefs service = getService(context);
        CursorWindow window = null;
        if (service == null) {
            return null;
        }
        try {
            window = service.queryWindow(prefsName);
            if (window != null) {
                // the first cell holds a parcelled Bundle with all entries
                byte[] blob = window.getBlob(0, 0);
                if (blob != null) {
                    Parcel parcel = Parcel.obtain();
                    // The read position is reset to 0 so createFromParcel starts at the first byte
                    // of the unmarshalled data.
                    parcel.unmarshall(blob, 0, blob.length);
                    parcel.setDataPosition(0);
                    Bundle bundle = Bundle.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    // Copies the entries into a plain map. A null window, a null blob or a null
                    // key set all end in null rather than an empty map.
                    HashMap hashMap = new HashMap();
                    Set<String> keySet = bundle.keySet();
                    if (keySet != null) {
                        for (String key : keySet) {
                            hashMap.put(key, bundle.get(key));
                        }
                        return hashMap;
                    }
                }
            }
            return null;
        } catch (RemoteException ignored) {
            return null;
        } finally {
            // The window is closed on every path, including a RemoteException, which releases its
            // memory.
            if (window != null) {
                window.close();
            }
        }
    }

    /**
     * Returns true once the call returns without a RemoteException, and false when no service is
     * found; unlike the put methods, it tries getService only once.
     */
    public static boolean clear(Context context, String prefsName) {
        try {
            IRemotePrefs service = getService(context);
            if (service != null) {
                service.clear(prefsName);
                return true;
            }
            return false;
        } catch (RemoteException ignored) {
            return false;
        }
    }

    /**
     * Same contract as clear: one lookup, true once the call returns, false on a missing service
     * or a RemoteException.
     */
    public static boolean remove(Context context, String prefsName, String key) {
        try {
            IRemotePrefs service = getService(context);
            if (service != null) {
                service.remove(prefsName, key);
                return true;
            }
            return false;
        } catch (RemoteException ignored) {
            return false;
        }
    }

    /**
     * Uses requireService, so a failed first lookup is retried once before the method gives up
     * with false; putLong, putInt, putBoolean and putStringSet do the same.
     */
    public static boolean putString(Context context, String prefsName, String key, String value) {
        try {
            IRemotePrefs requireService = requireService(context);
            if (requireService != null) {
                requireService.putString(prefsName, key, value);
                return true;
            }
            return false;
        } catch (RemoteException ignored) {
            return false;
        }
    }

    public static boolean putLong(Context context, String prefsName, String key, long value) {
        try {
            IRemotePrefs requireService = requireService(context);
            if (requireService != null) {
                requireService.putLong(prefsName, key, value);
                return true;
            }
            return false;
        } catch (RemoteException ignored) {
            return false;
        }
    }

    public static boolean putInt(Context context, String prefsName, String key, int value) {
        try {
            IRemotePrefs requireService = requireService(context);
            if (requireService != null) {
                requireService.putInt(prefsName, key, value);
                return true;
            }
            return false;
        } catch (RemoteException ignored) {
            return false;
        }
    }

    public static boolean putBoolean(Context context, String prefsName, String key, boolean value) {
        try {
            IRemotePrefs requireService = requireService(context);
            if (requireService != null) {
                requireService.putBoolean(prefsName, key, value);
                return true;
            }
            return false;
        } catch (RemoteException ignored) {
            return false;
        }
    }

    public static boolean putStringSet(Context context, String prefsName, String key, List<String> list) {
        try {
            IRemotePrefs requireService = requireService(context);
            if (requireService != null) {
                requireService.putStringSet(prefsName, key, list);
                return true;
            }
            return false;
        } catch (RemoteException ignored) {
            return false;
        }
    }

    /**
     * Returns nothing, so a missing service or a RemoteException leaves the call without effect
     * and without notice.
     */
    public static void putBundle(Context context, String prefsName, Bundle bundle) {
        try {
            IRemotePrefs service = getService(context);
            if (service != null) {
                service.putBundle(prefsName, bundle);
            }
        } catch (RemoteException ignored) {
        }
    }

    /**
     * Asks the service first. When the service is missing or the call throws RemoteException or
     * SecurityException, it reads the same key from PrefsProvider's multi-process file; getLong,
     * getInt and getBoolean below follow this pattern.
     */
    public static String getString(Context context, String prefsName, String key, String defaultValue) {
        try {
            IRemotePrefs service = getService(context);
            if (service != null) {
                return service.getString(prefsName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignored) {
        }
        return PrefsProvider.open(context, prefsName).getString(key, defaultValue);
    }

    public static long getLong(Context context, String prefsName, String key, long defaultValue) {
        try {
            IRemotePrefs service = getService(context);
            if (service != null) {
                return service.getLong(prefsName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignored) {
        }
        return PrefsProvider.open(context, prefsName).getLong(key, defaultValue);
    }

    public static int getInt(Context context, String prefsName, String key, int defaultValue) {
        try {
            IRemotePrefs service = getService(context);
            if (service != null) {
                return service.getInt(prefsName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignored) {
        }
        return PrefsProvider.open(context, prefsName).getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String prefsName, String key, boolean defaultValue) {
        try {
            IRemotePrefs service = getService(context);
            if (service != null) {
                return service.getBoolean(prefsName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignored) {
        }
        return PrefsProvider.open(context, prefsName).getBoolean(key, defaultValue);
    }

    public static List<String> getStringSet(Context context, String prefsName, String key) {
        try {
            IRemotePrefs service = getService(context);
            if (service != null) {
                return service.getStringSet(prefsName, key);
            }
        } catch (RemoteException | SecurityException ignored) {
        }
        // The local fallback copies the set into a new list, and an empty or absent set gives
        // null, so this path never returns an empty list.
        Set<String> stringSet = PrefsProvider.open(context, prefsName).getStringSet(key, null);
        if (stringSet != null && !stringSet.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(stringSet);
            return arrayList;
        }
        return null;
    }

    /**
     * The lock is taken only while instance is null. The second check stops two threads that both
     * passed the first check from building two binders. The application context is passed to
     * PrefsBinder when it exists.
     */
    public static final PrefsBinder getInstance(Context context) {
        if (instance == null) {
            synchronized (RemotePreferences.class) {
                if (instance == null) {
                    Context appCtx = context.getApplicationContext();
                    if (appCtx != null) {
                        context = appCtx;
                    }
                    instance = new PrefsBinder(context);
                }
            }
        }
        return instance;
    }

    /**
     * Hands binderLookup to RequestTask, so a lookup by the matching name resolves to this
     * process's PrefsBinder.
     */
    public static void register(Context context) {
        RequestTask.registerLookup(binderLookup);
    }

    public static PrefsBinder obtain(Context context) {
        return getInstance(context);
    }
}
