/*
 * Defines a Binder IPC contract with one call, track(appId, TrackData, version). The caller gets
 * an AthenaTrackInterface from Stub.asInterface: the local object when the binder lives in this
 * process, otherwise a Proxy that writes the arguments into a Parcel. On the receiving side,
 * Stub.onTransact reads the arguments back and calls track on the implementation. Both sides must
 * use the same field order: interface token, string, presence flag, optional TrackData, then long.
 */
package ipc.track;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.transsion.athena.data.TrackData;

public interface AthenaTrackInterface extends IInterface {
    void track(String appId, TrackData data, long version) throws RemoteException;

    abstract class Stub extends Binder implements AthenaTrackInterface {
        /**
         * Both sides must use this exact descriptor, or enforceInterface on the receiving side
         * rejects the call.
         */
        private static final String DESCRIPTOR = "com.transsion.athena.IAthenaTrackInterface";
        public static final int DEFAULT_VALUE = 0;
        static final int TRANSACTION_track = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static AthenaTrackInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // This returns non-null only for a binder on which attachInterface was called with
                // this descriptor, which the Stub constructor does, so no Parcel is used.
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                if (iInterface != null && iInterface instanceof AthenaTrackInterface) {
                    return (AthenaTrackInterface) iInterface;
                }
                return new Proxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_track: {
                    data.enforceInterface(DESCRIPTOR);
                    String str = data.readString();
                    TrackData value;
                    // A flag of 0 means the caller passed null and no TrackData bytes follow; any
                    // other value means a TrackData is written next.
                    if (data.readInt() != 0) {
                        value = TrackData.CREATOR.createFromParcel(data);
                    } else {
                        value = null;
                    }
                    // The long is read last because the Proxy writes it after the optional
                    // TrackData.
                    this.track(str, value, data.readLong());
                    // This lets the Proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements AthenaTrackInterface {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void track(String tid, TrackData data, long version) throws RemoteException {
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data2.writeInterfaceToken(DESCRIPTOR);
                    data2.writeString(tid);
                    if (data != null) {
                        data2.writeInt(1);
                        // A flags value of 0 is used both for writeToParcel and for transact, so
                        // the call waits for a reply rather than being one-way.
                        data.writeToParcel(data2, DEFAULT_VALUE);
                    } else {
                        data2.writeInt(0);
                    }
                    data2.writeLong(version);
                    if (!this.remote.transact(TRANSACTION_track, data2, reply, DEFAULT_VALUE)) {
                        int err = Stub.DEFAULT_VALUE;
                    }

                    // Rethrows on the calling side any exception the remote side wrote into the
                    // reply.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data2.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
