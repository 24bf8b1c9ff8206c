/*
 * Carries one boolean query, isRooted, across processes. RootDetectionStub serves it on the
 * service side and RootDetectionProxy calls it from a client. Both use the same descriptor string
 * and transaction code 1, and calls only match when both sides agree on them.
 */
package app.callbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.torlanix.security.RootDetectionService;

/**
 * Binder interface for asking a service whether the device is rooted.
 */
public interface IRootDetectionService extends IInterface {

    abstract class RootDetectionStub extends Binder implements IRootDetectionService {

        public static final int RESERVED = 0;

        public RootDetectionStub() {
            // Registering under the descriptor lets queryLocalInterface with that string return
            // this object to in-process callers.
            this.attachInterface(this, "com.torlanix.IRootDetectionService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes in the user call range must carry a matching interface token, or
            // enforceInterface throws SecurityException.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= 0xffffff) {
                data.enforceInterface("com.torlanix.IRootDetectionService");
            }
            else if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.torlanix.IRootDetectionService");
                return true;
            }

            switch (code) {
                case 1:
                    // Only a RootDetectionService.RootBinder can serve code 1; any other subclass
                    // fails this cast with ClassCastException.
                    boolean b = ((RootDetectionService.RootBinder) this).isRooted();
                    reply.writeNoException();
                    // The boolean travels as 1 or 0, and the proxy reads any non-zero int as true.
                    reply.writeInt(b ? 1 : 0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class RootDetectionProxy implements IRootDetectionService {

            /**
             * Must hold the service's binder before isRooted is called.
             */
            public IBinder remote;

            @Override
            public boolean isRooted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.torlanix.IRootDetectionService");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Recycling in finally returns both pooled parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

        }
    }

    boolean isRooted() throws RemoteException;
}
