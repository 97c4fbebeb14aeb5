/*
 * Wraps every list view action, unchanged, in an interactor ViewEvent through the single shared
 * eventWrapper instance.
 */
package home.appointments;


import app.appointments.list.ListViewModel;

import home.appointments.AppointmentsListInteractor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentsListEventWrapper implements Function1<ListViewModel.Action, AppointmentsListInteractor.Event> {
    public static final AppointmentsListEventWrapper eventWrapper = new AppointmentsListEventWrapper();

    @Override // fw.l_2
    public AppointmentsListInteractor.Event invoke(ListViewModel.Action action) {
        ListViewModel.Action event = action;
        // A null action fails this check with an exception before anything is wrapped.
        Intrinsics.checkNotNullParameter(event, "event");
        return new AppointmentsListInteractor.Event.ViewEvent(event);
    }
}
