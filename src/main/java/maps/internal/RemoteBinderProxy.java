/*
 * Base for binder client proxies that holds the remote binder and its interface descriptor, and
 * offers request building plus two transact helpers. Callers obtain a request with obtainRequest,
 * append their arguments, then pass the request to one helper, which always recycles it.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    /**
     * The caller owns the returned reply and must recycle it; readException rethrows any exception
     * written by the remote side.
     */
    public final Parcel transactForReply(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel obtainRequest() {
        Parcel obtain = Parcel.obtain();
        // The token comes first, and arguments are appended after it.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final void transactOneWay(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flag 0 makes this call wait for the reply as well; the reply is only checked for an
            // exception and then recycled.
            this.binder.transact(code, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    public RemoteBinderProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
