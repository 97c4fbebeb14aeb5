/*
 * Toothpick module that binds BookingLorviDorSelectionArgs to the fragment's selection argument.
 * The argument is read once, when the module is built, so later injections get that same instance.
 */
package booking.lorvidor.ui;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingLorviDorSelectionArgs;
import kotlin.jvm.internal.Intrinsics;
import toothpick.config.Module;

public final class BarberSelectionArgsModule extends Module {

    public BarberSelectionArgsModule(BookingLorviDorFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        bind(BookingLorviDorSelectionArgs.class).toInstance(fragment.getLorviDorSelectionArg());
    }
}
