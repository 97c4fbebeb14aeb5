/*
 * Resolves a binder to an IPolylineDelegate. A null binder gives null, and a same-process object
 * registered under the descriptor is returned directly. Any other binder is wrapped in a new
 * PolylineDelegateProxy.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolylineDelegateStub extends RemoteDelegate implements IPolylineDelegate {
    protected PolylineDelegateStub() {
        super(null);
    }

    public static IPolylineDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
        if (queryLocalInterface instanceof IPolylineDelegate) {
            return (IPolylineDelegate) queryLocalInterface;
        }
        return new PolylineDelegateProxy(iBinder);
    }
}
