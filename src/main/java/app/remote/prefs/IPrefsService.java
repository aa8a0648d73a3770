/*
 * Client side of a Binder interface with one call, unregister, that sends a name and a key to
 * another component. Stub.asInterface turns an IBinder into an IPrefsService. It returns the local
 * object when the binder lives in this process and otherwise wraps the binder in a Proxy. The
 * Proxy marshals the two strings into a Parcel and runs transaction 1.
 */
package app.remote.prefs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import core.text.codec.impl.StringCodec;

public interface IPrefsService extends IInterface {
    public abstract void unregister(String name, String key) throws RemoteException;

    abstract class Stub extends Binder implements IPrefsService {
        /**
         * Interface descriptor, decoded by StringCodec when the class loads, used to look up a
         * same-process implementation.
         */
        public static final String descriptor = StringCodec.decode("");

        public static IPrefsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A local implementation is used directly, with no parcel round trip; only a foreign
            // binder gets a Proxy.
            IInterface localInterface = binder.queryLocalInterface(descriptor);
            if (localInterface != null && (localInterface instanceof IPrefsService)) {
                return (IPrefsService) localInterface;
            }
            return new Proxy(binder);
        }

        public static final class Proxy implements IPrefsService {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void unregister(String name, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token goes first, then name and key in the order the receiving
                    // side must read them.
                    data.writeInterfaceToken(StringCodec.decode(""));
                    data.writeString(name);
                    data.writeString(key);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, so a failure
                    // there surfaces here as an exception.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
