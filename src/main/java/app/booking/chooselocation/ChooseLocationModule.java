/*
 * Toothpick module built for one BookingChooseLocationFragment: it binds the flow args read once
 * from the fragment's argument delegate, a new LocationEventChannel, and providers that wrap the
 * fragment for ChooseLocationListener and Permissions.PermissionsListener.
 */
package app.booking.chooselocation;

import com.privovik.features.permissions.Permissions;
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs;

import kotlin.jvm.internal.Intrinsics;

import app.di.PaymentProviders;

import app.booking.chooselocation2.ChooseLocationListener;
import app.booking.chooselocation2.LocationEventChannel;

import di.providers.ProvidesViewModelProvider;

import toothpick.config.Module;

public final class ChooseLocationModule extends Module {
    public ChooseLocationModule(BookingChooseLocationFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        bind(BookingChooseLocationFlowArgs.class).toInstance((BookingChooseLocationFlowArgs) fragment.argsDelegate.getValue(fragment, BookingChooseLocationFragment.delegatedProperties[0]));
        bind(ChooseLocationListener.class).toProviderInstance(new ProvidesViewModelProvider(fragment, 1));
        // toInstance binds this one object, so every injection of LocationEventChannel from this
        // module receives the same channel.
        bind(LocationEventChannel.class).toInstance(new LocationEventChannel());
        bind(Permissions.PermissionsListener.class).toProviderInstance(new PaymentProviders(fragment, 3));
    }
}
