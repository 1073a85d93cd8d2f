/*
 * Binder interface with one remote call, connect, that returns a ResultSession and may throw
 * RemoteException.
 */
package app.cache;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface ResultService extends IInterface {

    ResultSession connect(ObjectWrapper presets, ResultStats stats) throws RemoteException;

}
