/*
 * Toothpick module that binds BookingChooseTimeSelectionArgs to the args object held by the
 * fragment, so code injected from that scope receives it.
 */
package app.booking.choosetime;

import kotlin.jvm.internal.Intrinsics;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs;

import toothpick.config.Module;

public final class ArgsModule extends Module {

    public ArgsModule(BookingChooseTimeFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Read once here through the fragment's property delegate and its first property
        // reference.
        Object value = fragment.chooseTimeSelectionArgs.getValue(fragment, BookingChooseTimeFragment.propertyRefs[0]);
        bind(BookingChooseTimeSelectionArgs.class).toInstance((BookingChooseTimeSelectionArgs) value);
    }
}
