/*
 * Removes a registered location callback from the provider's location client when cancel runs. The
 * constructor only stores the two references, so nothing is checked or contacted before cancel.
 * cancel then gets the client from locationClient, builds a listener key from the callback and
 * sp.b_2's simple class name, and asks the client to unregister that key.
 */
package app.location;

import com.privovik.squire.data.location.GeoLocationProviderImpl;
import com.privovik.squire.data.location.LastLocationCallback;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LocationCallbackCanceller implements ru.d_2 {
    public final GeoLocationProviderImpl provider;
    public final LastLocationCallback locationCallback;

    public LocationCallbackCanceller(GeoLocationProviderImpl geoLocationProviderImpl, LastLocationCallback lastLocationCallback) {
        this.provider = geoLocationProviderImpl;
        this.locationCallback = lastLocationCallback;
    }

    @Override
    public final void cancel() {
        GeoLocationProviderImpl geoLocationProviderImpl = this.provider;
        LastLocationCallback lastLocationCallback = this.locationCallback;
        Intrinsics.checkNotNullParameter(geoLocationProviderImpl, "this$0");
        Intrinsics.checkNotNullParameter(lastLocationCallback, "$locationCallback");
        GoogleApi client = (sp.a_2) geoLocationProviderImpl.locationClient.getValue();
        Objects.requireNonNull(client);
        // The returned task is dropped, so whether unregistering succeeded is not observed here.
        TaskUtil.toVoidTaskThatFailsOnFalse(client.doUnregisterEventListener(ListenerHolders.createListenerKey(lastLocationCallback, sp.b_2.class.getSimpleName())));
    }
}
