/*
 * Binder contract for an item with title and snippet text, a count, a clear operation and a remote
 * equality check.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITitleDelegate extends IInterface {
    void clear() throws RemoteException;

    boolean equalsRemote(ITitleDelegate other) throws RemoteException;

    int getCount() throws RemoteException;

    String getSnippet() throws RemoteException;

    String getTitle() throws RemoteException;
}
