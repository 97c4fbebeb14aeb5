/*
 * Stateless function that returns the router from BookingChooseLocationDeps. handleBack passes it
 * to ScreenNavigationEffects when the screen is left.
 */
package app.booking.chooselocation2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps;

public final class DepsGFieldGetterForCheck extends Lambda implements Function1 {
    public static final DepsGFieldGetterForCheck INSTANCE = new DepsGFieldGetterForCheck();

    public DepsGFieldGetterForCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        BookingChooseLocationDeps deps = (BookingChooseLocationDeps) receiver;
        // Rejects a null deps before the router is read.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.getRouter();
    }
}
