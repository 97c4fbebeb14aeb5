/*
 * Translates list view actions into appointments-list feature wishes through the single shared
 * eventMapper instance. AppointmentSelected becomes SelectAppointment carrying the same
 * appointment, and Dismiss and Refresh map to the matching singleton wishes.
 */
package home.appointments;


import app.appointments.list.ListViewModel;

import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class AppointmentsListEventMapper implements Function1<ListViewModel.Action, AppointmentsListFeature.Wish> {
    public static final AppointmentsListEventMapper eventMapper = new AppointmentsListEventMapper();

    @Override // fw.l_2
    public AppointmentsListFeature.Wish invoke(ListViewModel.Action action) {
        AppointmentsListFeature.Wish wish;
        ListViewModel.Action event = action;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof ListViewModel.Action.AppointmentSelected) {
            wish = new AppointmentsListFeature.Wish.SelectAppointment(((ListViewModel.Action.AppointmentSelected) event).getAppointment());
        } else if (event instanceof ListViewModel.Action.Dismiss) {
            wish = AppointmentsListFeature.Wish.Dismiss.INSTANCE;
        } else if (event instanceof ListViewModel.Action.Refresh) {
            wish = AppointmentsListFeature.Wish.Refresh.INSTANCE;
        } else {
            // Any other Action subtype throws NoWhenBranchMatchedException, so a new Action
            // subtype needs its own branch here.
            throw new NoWhenBranchMatchedException();
        }
        return wish;
    }
}
