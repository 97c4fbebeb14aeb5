/*
 * Kotlin no-argument callback that reports a waiting-list tap by pushing the shared
 * WaitingListClicked event into the owning AppointmentPicker's relay.
 */
package app.choosetime;

import app.choosetime.AppointmentContract.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaitingListClickAction implements Function0 {
    public final AppointmentPicker owner;

    @Override
    public Object invoke() {
        owner.events.accept(Event.WaitingListClicked.INSTANCE);
        // Unit is returned to satisfy the Function0 contract.
        return Unit.INSTANCE;
    }

    public WaitingListClickAction(AppointmentPicker owner) {
        this.owner = owner;
    }
}
