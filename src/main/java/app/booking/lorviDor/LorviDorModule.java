/*
 * Toothpick module that wires a BookingLorviDorFlowScreen into injection. It binds the screen's
 * flow arguments as a fixed instance and binds the unlock and selection parent listeners to
 * providers built around the same screen. It also binds one new selection event channel.
 */
package app.booking.lorviDor;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingLorviDorFlowArgs;
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection;
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock;

import app.di.BookingProviders;
import app.di.ChooseTimeProviders;

import kotlin.jvm.internal.Intrinsics;

import toothpick.config.Module;

public final class LorviDorModule extends Module {
    public LorviDorModule(BookingLorviDorFlowScreen bookingLorviDorFlowScreen) {
        Intrinsics.checkNotNullParameter(bookingLorviDorFlowScreen, "fragment");
        // The arguments are read from the screen's delegate when the module is built, so the
        // fragment's arguments must already be available at that point.
        bind(BookingLorviDorFlowArgs.class).toInstance((BookingLorviDorFlowArgs) bookingLorviDorFlowScreen.argsDelegate.getValue(bookingLorviDorFlowScreen, BookingLorviDorFlowScreen.delegatedProperties[0]));
        bind(BookingLorviDorUnlock.ParentListener.class).toProviderInstance(new BookingProviders(bookingLorviDorFlowScreen, 3));
        bind(BookingLorviDorSelection.ParentListener.class).toProviderInstance(new ChooseTimeProviders(bookingLorviDorFlowScreen, 2));
        // toInstance binds this one channel object, so every injection of EventChannel from this
        // module gets the same channel.
        bind(BookingLorviDorSelection.EventChannel.class).toInstance(new BookingLorviDorSelection.EventChannel());
    }
}
