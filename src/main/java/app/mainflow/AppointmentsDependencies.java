/*
 * Adapts the flow interactor into the presenter that an appointments child screen is built with.
 * It hands over the shared Toothpick scope, the interactor's appointments relay as the result
 * stream, and the interactor's appointments listener as the consumer of the screen's effects.
 */
package app.mainflow;

import appointments.AppointmentsScreen;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import toothpick.Scope;

public final class AppointmentsDependencies implements AppointmentsScreen.Presenter {
    public final Scope scope;
    public final MainFlowInteractor interactor;

    public AppointmentsDependencies(Scope scope2, MainFlowInteractor mainFlowInteractor) {
        this.scope = scope2;
        this.interactor = mainFlowInteractor;
    }

    @Override
    public ObservableSource<AppointmentsScreen.Result> results() {
        return this.interactor.appointmentsRelay;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }

    @Override
    public Consumer<AppointmentsScreen.Effect> effects() {
        return this.interactor.appointmentsListener;
    }
}
