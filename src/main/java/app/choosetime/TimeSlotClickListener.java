/*
 * Turns a tapped time slot's UUID into a SlotSelected event on the owning AppointmentPicker's
 * relay, so slot choices reach that picker's subscribers.
 */
package app.choosetime;

import app.choosetime.AppointmentContract.Event;

import java.util.UUID;

import ui.appointments.AppointmentAdapter;

public final class TimeSlotClickListener implements AppointmentAdapter.OnItemClickListener {
    public final AppointmentPicker owner;

    public TimeSlotClickListener(AppointmentPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(UUID uid) {
        owner.events.accept(new Event.SlotSelected(uid));
    }
}
