/*
 * Coroutine body that asks the deps' mapsNavigator for an intent built from the captured location
 * and address and, if one comes back, navigates to it through the deps' router. Each invoke copies
 * the template with the given continuation and deps and runs the body at once, returning Unit.
 */
package app.booking.chooselocation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import android.content.Intent;

import com.privovik.squire.data.features.shops.Address;
import com.privovik.squire.data.features.shops.LatLon;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps;

import app.navigation.RouterExtensions;
import app.navigation.factories.CallbackAdapter;
import app.navigation.routing.Routing;

@DebugMetadata(c = "com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation$Effects$OpenMapNavigatorWithDirections$1", f = "BookingChooseLocation.kt", l = {}, m = "invokeSuspend")
public final class OpenMapNavigatorEffectRunner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Address address;
    // Deps for the running copy; null on the template built by OpenMapNavigatorEffect.
    public Object L$0;
    public final LatLon latLon;

    public OpenMapNavigatorEffectRunner(LatLon latLon2, Address address2, Continuation<? super OpenMapNavigatorEffectRunner> $completion) {
        super(3, (Continuation) $completion);
        this.latLon = latLon2;
        this.address = address2;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        BookingChooseLocationDeps deps = (BookingChooseLocationDeps) o1;
        Continuation continuation = (Continuation) o2;
        // A fresh instance per run keeps repeated runs from sharing L$0.
        OpenMapNavigatorEffectRunner openMapNavigatorEffectRunner = new OpenMapNavigatorEffectRunner(this.latLon, this.address, continuation);
        openMapNavigatorEffectRunner.L$0 = deps;
        return openMapNavigatorEffectRunner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Fails if the resumed value is a failure; the direct call passes Unit.
        ResultKt.throwOnFailure($result);
        BookingChooseLocationDeps $this$build = (BookingChooseLocationDeps) this.L$0;
        Intent mapsIntent = $this$build.mapsNavigator.buildIntent(this.latLon, this.address);
        // A null intent ends the effect with no navigation and no error.
        if (mapsIntent != null) {
            RouterExtensions.navigate($this$build.getRouter(), new Routing(null, new CallbackAdapter(mapsIntent, 0)), false);
        }
        return Unit.INSTANCE;
    }
}
