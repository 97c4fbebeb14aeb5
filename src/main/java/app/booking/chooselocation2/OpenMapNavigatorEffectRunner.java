package app.booking.chooselocation2;

import android.content.Intent;

import com.privovik.squire.data.features.shops.Address;
import com.privovik.squire.data.features.shops.LatLon;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation;

import app.navigation.RouterExtensions;
import app.navigation.factories.CallbackAdapter;
import app.navigation.routing.Routing;

@aw.e_2(c = "com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation$Effects$OpenMapNavigatorWithDirections$1", f = "BookingChooseLocation.kt", l = {}, m = "invokeSuspend")
public final class OpenMapNavigatorEffectRunner extends aw.i_2 implements fw.q_2 {
    public final Address address;
    public Object L$0;
    public final LatLon latLon;

    public OpenMapNavigatorEffectRunner(LatLon latLon2, Address address2, yv.d_2<? super OpenMapNavigatorEffectRunner> $completion) {
        super(3, (yv.d_2) $completion);
        this.latLon = latLon2;
        this.address = address2;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        BookingChooseLocation.Deps deps = (BookingChooseLocation.Deps) o1;
        yv.d_2 continuation = (yv.d_2) o2;
        // Each invocation works on a new instance holding its own deps, so runs never share L$0.
        OpenMapNavigatorEffectRunner openMapNavigatorEffectRunner = new OpenMapNavigatorEffectRunner(this.latLon, this.address, continuation);
        openMapNavigatorEffectRunner.L$0 = deps;
        return openMapNavigatorEffectRunner.invokeSuspend(uv.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ep.b_2.D($result);
        BookingChooseLocation.Deps $this$build = (BookingChooseLocation.Deps) this.L$0;
        Intent mapsIntent = $this$build.mapsNavigator.buildIntent(this.latLon, this.address);
        // A null intent means no navigation and no error.
        if (mapsIntent != null) {
            // The intent is routed through the router inside a callback adapter; the trailing
            // arguments select the call's default values.
            RouterExtensions.navigate$default($this$build.router, new Routing(null, new CallbackAdapter(mapsIntent, 0), 1, null), false, 2, null);
        }
        return uv.q_2.a;
    }
}
