/*
 * Declares a Binder interface for asking a remote service for a device identifier, plus a
 * client-side proxy that turns each call into a Parcel transaction. DeviceIdProxy wraps the
 * service's IBinder. Each method writes the interface token, sends a numbered synchronous
 * transaction, rethrows any remote error through readException, reads the typed reply and recycles
 * both parcels.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

    String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;


    abstract class DeviceIdStub extends Binder implements DeviceIdInterface {

        public static final int VERSION = 0;

        public static class DeviceIdProxy implements DeviceIdInterface {
            /**
             * Holds the binder passed to the constructor; asBinder returns it unchanged, so the
             * proxy keeps no other state.
             */
            public IBinder remote;

            public DeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote ;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    // The receiving side checks this token before handling the call, so it must
                    // match that side's interface descriptor exactly.
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Code 1 with flags 0 makes a blocking two-way call. readException must run
                    // before readString so that an error written by the service is thrown rather
                    // than read as data.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Code 3 must match the numbering on the remote side.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The service answers with an int, and any nonzero value counts as true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }

}
