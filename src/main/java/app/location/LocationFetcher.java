/*
 * Starts one asynchronous location read for each subscriber and reports its outcome through that
 * subscriber's emitter. The provider is stored at construction. Each call to a fetches the client
 * from locationClient, runs a TaskApiCall built around s0_2, and attaches a CallbackAdapter2 and a
 * ListenerAdapter, both holding the emitter.
 */
package app.location;

import com.privovik.squire.data.location.GeoLocationProviderImpl;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.navigation.factories.CallbackAdapter2;
import app.collapsing.ListenerAdapter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import xo.s0_2;

public final class LocationFetcher implements ObservableOnSubscribe {
    public final GeoLocationProviderImpl provider;

    public LocationFetcher(GeoLocationProviderImpl provider) {
        this.provider = provider;
    }

    // Reads the location through the client and forwards success and failure to the emitter.
    @Override
    public final void a(ObservableEmitter emitter) {
        GeoLocationProviderImpl geoLocationProviderImpl = this.provider;
        Intrinsics.checkNotNullParameter(geoLocationProviderImpl, "this$0");
        GoogleApi client = (sp.a_2) geoLocationProviderImpl.locationClient.getValue();
        Objects.requireNonNull(client);
        // a returns as soon as the task is started, and the emitter receives the outcome later.
        client.doRead(TaskApiCall.builder().run(new s0_2(client)).setMethodKey(2414).build()).g(new CallbackAdapter2(emitter, 3)).e(new ListenerAdapter(emitter, 4));
    }
}
