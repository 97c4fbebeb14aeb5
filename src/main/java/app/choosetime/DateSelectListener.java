/*
 * Forwards a tapped calendar day into the owning TimeChooserView's relay as an
 * AppointmentDateSelected event, which is how a day choice reaches that view's subscribers.
 */
package app.choosetime;

import app.choosetime.AppointmentContract.Event;

import calendar.DayViewHolder;

import java.time.LocalDate;

public final class DateSelectListener implements DayViewHolder.OnDayClickListener {
    public final TimeChooserView owner;

    public DateSelectListener(TimeChooserView owner) {
        this.owner = owner;
    }

    @Override
    public void onDayClick(LocalDate date) {
        owner.events.accept(new Event.AppointmentDateSelected(date));
    }
}
