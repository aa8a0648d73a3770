/*
 * Declares a binder interface for reading and writing named preference files: typed put and get
 * calls keyed by file name and key, a bulk queryWindow, remove and clear. The nested Stub is the
 * service-side base. Its constructor attaches the Stub under descriptor, so asInterface only
 * resolves binders that live in the same process and returns null for any other binder instead of
 * building a proxy.
 */
package app.remote.prefs;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import core.text.codec.impl.StringCodec;

public interface IRemotePrefs extends IInterface {
    void putString(String name, String key, String value) throws RemoteException;

    void putInt(String name, String key, int value) throws RemoteException;

    void putLong(String name, String key, long value) throws RemoteException;

    void putBoolean(String name, String key, boolean value) throws RemoteException;

    void putStringSet(String name, String key, List<String> values) throws RemoteException;

    void putBundle(String name, Bundle bundle) throws RemoteException;

    String getString(String name, String key, String defaultValue) throws RemoteException;

    int getInt(String name, String key, int defaultValue) throws RemoteException;

    long getLong(String name, String key, long defaultValue) throws RemoteException;

    boolean getBoolean(String name, String key, boolean defaultValue) throws RemoteException;

    List<String> getStringSet(String name, String key) throws RemoteException;

    CursorWindow queryWindow(String name) throws RemoteException;

    void remove(String name, String key) throws RemoteException;

    void clear(String name) throws RemoteException;

    abstract class Stub extends Binder implements IRemotePrefs {
        /**
         * attachInterface and queryLocalInterface both use this value, so it has to stay the same
         * for the local lookup to find the Stub.
         */
        public static final String descriptor = StringCodec.decode("");

        public Stub() {
            attachInterface(this, descriptor);
        }

        /** 本进程的 binder 直接给出其接口 */
        public static IRemotePrefs asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(descriptor);
            // A remote proxy's queryLocalInterface gives null, and a local interface of another
            // type fails the instanceof check. Both cases return null, so callers must null-check.
            return localInterface instanceof IRemotePrefs ? (IRemotePrefs) localInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
