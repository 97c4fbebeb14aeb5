/*
 * Lets the calendar's day binder read the owning TimeChooserView's most recent ViewState on
 * demand, so day cells draw from the last applied state.
 */
package app.choosetime;

import app.choosetime.AppointmentContract.ViewState;

import calendar.CalendarViewModelProvider;

public final class SelectedStateProvider implements CalendarViewModelProvider {
    public final TimeChooserView owner;

    public SelectedStateProvider(TimeChooserView owner) {
        this.owner = owner;
    }

    @Override
    public ViewState getViewModel() {
        // Null until the view has accepted its first state.
        return owner.lastState;
    }
}
