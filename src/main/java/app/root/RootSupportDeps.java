package app.root;

import appointment.details.AppointmentDetailsAction;
import appointment.details.AppointmentDetailsState;
import appointment.details.EventfulViewModel;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

/**
 * Appointment details wiring: effects go to interactor.appointmentDetailsActions, and getState
 * returns the shared empty() value, so no state arrives from the root.
 */
public final class RootSupportDeps implements EventfulViewModel {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootSupportDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ru.e_2<AppointmentDetailsAction> getEffects() {
        return interactor.appointmentDetailsActions;
    }

    @Override
    public Scope getScope() {
        Scope scope2 = scope;
        gw.j_2.d(scope2, "scope");
        return scope2;
    }

    @Override
    public nu.m_2<AppointmentDetailsState> getState() {
        nu.j_2 empty = av.o_2.c;
        gw.j_2.d(empty, "empty()");
        return empty;
    }
}
