/*
 * Picks the alert inputs and error delegate out of the appointment list's dependencies and returns
 * them together as a pair, from a single shared instance.
 */
package app.appointments.effects;

import com.privovik.alerts.AlertShower;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.screens.appointment_list.AppointmentList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppointmentListAlertSelector extends Lambda implements Function1 {
    public static final AppointmentListAlertSelector INSTANCE = new AppointmentListAlertSelector();

    public AppointmentListAlertSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AppointmentList.Deps deps = (AppointmentList.Deps) obj;
        // A null dependencies object throws here; an argument of another type fails earlier, at
        // the cast.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        AlertShower.AlertEvent alertShowerInputs = deps.alertShowerInputs;
        ErrorDelegate errorDelegate = deps.errorDelegate;
        // The pair holds the alert inputs first and the error delegate second.
        return new Pair<>(alertShowerInputs, errorDelegate);
    }
}
