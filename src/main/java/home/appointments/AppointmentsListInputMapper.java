/*
 * Maps contract inputs to appointments-list wishes through the single shared inputMapper instance.
 * AppointmentsInput becomes SetAppointments with its list of appointments. Initialize and
 * LoadingState both become Refresh, so the feature reloads on first use and again on each loading
 * input.
 */
package home.appointments;


import app.appointments.list.AppointmentsListContract;

import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class AppointmentsListInputMapper implements Function1<AppointmentsListContract.Input, AppointmentsListFeature.Wish> {
    public static final AppointmentsListInputMapper inputMapper = new AppointmentsListInputMapper();

    @Override // fw.l_2
    public AppointmentsListFeature.Wish invoke(AppointmentsListContract.Input input) {
        AppointmentsListFeature.Wish wish;
        AppointmentsListContract.Input current = input;
        Intrinsics.checkNotNullParameter(current, "input");
        if (current instanceof AppointmentsListContract.Input.AppointmentsInput) {
            wish = new AppointmentsListFeature.Wish.SetAppointments(((AppointmentsListContract.Input.AppointmentsInput) current).getAppointments());
        } else if (Intrinsics.areEqual(current, AppointmentsListContract.Input.Initialize.INSTANCE)) {
            wish = AppointmentsListFeature.Wish.Refresh.INSTANCE;
        } else if (current instanceof AppointmentsListContract.Input.LoadingState) {
            // The list is about to change (an appointment was booked, changed or cancelled): it is loaded anew.
            wish = AppointmentsListFeature.Wish.Refresh.INSTANCE;
        } else {
            // Any other Input subtype throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return wish;
    }
}
