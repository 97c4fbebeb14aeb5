/*
 * Turns a calendar day click into an AppointmentDateSelected event for that date, pushed into the
 * picker's event relay.
 */
package app.choosetime;

import calendar.DayViewHolder;
import java.time.LocalDate;

public final class DateSelectListener2 implements DayViewHolder.OnDayClickListener {

  public final AppointmentPicker owner;

  public DateSelectListener2(AppointmentPicker owner) {
    this.owner = owner;
  }

  @Override public void onDayClick(LocalDate date) {
    owner.events.accept(
        new AppointmentContract.Event.AppointmentDateSelected(date));
  }
}
