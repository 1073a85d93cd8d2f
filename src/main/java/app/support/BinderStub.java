/*
 * Base Binder that registers itself as the local interface under the given descriptor and passes
 * incoming transactions to onOtherTransact, which subclasses override. By default onOtherTransact
 * handles nothing.
 */
package app.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF go to the framework first; others must carry this interface's descriptor.
        if (code > 16777215) {
            // Transactions the framework handles are answered here and never reach
            // onOtherTransact.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the parcel's interface token differs
            // from this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onOtherTransact(code, data, reply);
    }

    public boolean onOtherTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
