/*
 * Binder-exposed map delegate contract whose getters may fail with RemoteException; equality with
 * another delegate is checked remotely through equalsRemote.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMapDelegate extends IInterface {
    List<IBinder> getBinders() throws RemoteException;

    int getFlags() throws RemoteException;

    int getLevel() throws RemoteException;

    int getSize() throws RemoteException;

    boolean equalsRemote(IMapDelegate other) throws RemoteException;

    boolean isEnabled() throws RemoteException;
}
