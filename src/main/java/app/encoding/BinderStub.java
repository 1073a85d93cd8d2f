/*
 * A Binder that is also its own IInterface: asBinder hands back this same object.
 */
package app.encoding;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
