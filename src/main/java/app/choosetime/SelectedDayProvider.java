/*
 * Gives calendar day cells the picker's last rendered state, which is null before the first accept
 * call.
 */
package app.choosetime;

import calendar.CalendarViewModelProvider;

public final class SelectedDayProvider implements CalendarViewModelProvider {

  public final AppointmentPicker owner;

  public SelectedDayProvider(AppointmentPicker owner) {
    this.owner = owner;
  }

  @Override public AppointmentContract.ViewState getViewModel() {
    return owner.lastState;
  }
}
