/*
 * A deferred root action that publishes a list of appointments and then opens the appointments
 * list. It holds a MainFlowOutput that must be a ShowAppointments.
 */
package app.root;

import app.appointments.list.AppointmentsListContract;

import com.privovik.squire.ribs.root.RootInteractor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.mainflow.MainFlowContract;

import kotlin.Unit;

public final class RootDismissAction extends Lambda implements Function0 {
    public final RootInteractor interactor;
    /**
     * Must be a ShowAppointments; invoke casts it without checking.
     */
    public final MainFlowContract.MainFlowOutput target;

    public RootDismissAction(RootInteractor rootInteractor, MainFlowContract.MainFlowOutput mainFlowOutput) {
        super(0);
        this.interactor = rootInteractor;
        this.target = mainFlowOutput;
    }

    @Override // fw.Function0
    public Object invoke() {
        // Any other MainFlowOutput throws ClassCastException here, before anything is published.
        // The appointments are emitted before the list opens.
        this.interactor.bookingFlowStateRelay.accept(new AppointmentsListContract.Input.AppointmentsInput(((MainFlowContract.MainFlowOutput.ShowAppointments) this.target).appointments));
        // Runs only after the input was accepted, so the list is opened with data already pushed.
        this.interactor.openAppointmentsList();
        // Returns Unit to satisfy Function0.
        return Unit.INSTANCE;
    }
}
