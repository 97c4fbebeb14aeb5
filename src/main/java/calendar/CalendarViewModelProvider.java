/*
 * Supplies the appointment state that CalendarDayAdapter reads on every bind.
 */
package calendar;

import app.choosetime.AppointmentContract;

public interface CalendarViewModelProvider {
    AppointmentContract.ViewState getViewModel();
}
