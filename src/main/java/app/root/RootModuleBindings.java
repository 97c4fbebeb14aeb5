/*
 * A Toothpick module body that binds two output listener types to provider instances built on one
 * RootInteractor. It is installed into the root sub-scope once the interactor exists.
 */
package app.root;

import com.privovik.squire.ribs.root.RootInteractor;
import com.privovik.squire.screens.appointment_list.AppointmentList;
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;

import app.di.BookingProviders;
import app.di.ChooseTimeProviders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import toothpick.config.Module;

import kotlin.Unit;

public final class RootModuleBindings extends Lambda implements Function1 {
    public final RootInteractor interactor;

    public RootModuleBindings(RootInteractor rootInteractor) {
        super(1);
        this.interactor = rootInteractor;
    }

    @Override // fw.Function1
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        // Toothpick hands the module as the receiver; a null module throws here.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Each resolution of BookingEffects in this scope goes through this provider instance,
        // which holds the interactor.
        module.bind(BookingFlow.BookingEffects.class).toProviderInstance(new BookingProviders(this.interactor, 1));
        // The list listener goes through its own provider over the same interactor.
        module.bind(AppointmentList.Listener.class).toProviderInstance(new ChooseTimeProviders(this.interactor, 1));
        return Unit.INSTANCE;
    }
}
