/*
 * Maps an appointment-lookup response, found by confirmation code, to a stream of ValriNixFeature
 * effects. apply picks the appointment whose code matches the entered one. It then checks, in
 * order, that the appointment belongs to the signed-in customer, that it isn't cancelled and that
 * it exists. Each failed check shows a message through the actor's notifier and emits one
 * LookupFailed effect. A valid appointment yields AppointmentLoaded at once, then one more effect
 * a second later on the Android main thread.
 */
package app.appointment2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.privovik.SquireMOTW.R;
import com.privovik.entities.Appointment;
import com.privovik.entities.Customer;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;

import app.feature.handlers.MultiCaseActionHandler;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

public final class AppointmentConfirmMapper implements Function {
    public final ValriNixFeature.ActorImpl feature;

    public final String code;

    public AppointmentConfirmMapper(ValriNixFeature.ActorImpl actor, String code) {
        this.feature = actor;
        this.code = code;
    }

    @Override // ru.f_2
    public final Object apply(Object obj) {
        ValriNixFeature.ActorImpl actor = this.feature;
        String confirmationCode = this.code;
        ApptByConfirmationResponse apptByConfirmationResponse = (ApptByConfirmationResponse) obj;
        Intrinsics.checkNotNullParameter(actor, "this$0");
        Intrinsics.checkNotNullParameter(confirmationCode, "$code");
        Intrinsics.checkNotNullParameter(apptByConfirmationResponse, "response");
        // With no signed-in customer the id stays null, and the ownership check below is skipped
        // entirely.
        Customer currentCustomer = actor.customerStore.getCurrentCustomer();
        String appointmentCustomerId = null;
        String currentCustomerId = currentCustomer == null ? null : currentCustomer.getId();

        // Find the appointment with the entered confirmation code.
        Iterator<Appointment> it = apptByConfirmationResponse.getAllAppointments().iterator();
        while (true) {
            if (!it.hasNext()) {
                // No match resets obj to null, so the checks below see a missing appointment. If
                // several appointments share the code, the first one wins.
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((Appointment) obj).getConfirmationCode(), confirmationCode)) {
                break;
            }
        }
        Appointment appointment = (Appointment) obj;
        if (currentCustomerId != null) {
            if (appointment != null) {
                Customer customer = appointment.getCustomer();
                if (customer != null) {
                    appointmentCustomerId = customer.getId();
                }
            }
            // currentCustomerId is non-null here. So a missing appointment, or one without a
            // customer, also fails this check and is reported as another user's, before the
            // cancelled and not-found checks run.
            if (!Intrinsics.areEqual(currentCustomerId, appointmentCustomerId)) {
                actor.notifier.showMessage(R.string.appointment_lookup_error_wrong_customer);
                return Observable.just(new ValriNixFeature.Effect.LookupFailed(new RuntimeException("Appointment belongs to another user")));
            }
        }
        if (appointment != null && appointment.isCancelled()) {
            actor.notifier.showMessage(R.string.appointment_lookup_error_cancelled);
            Observable cancelled = Observable.just(new ValriNixFeature.Effect.LookupFailed(new RuntimeException("Appointment was cancelled")));
            return cancelled;
        }
        if (appointment == null) {
            actor.notifier.showMessage(R.string.appointment_lookup_empty);
            Observable notFound = Observable.just(new ValriNixFeature.Effect.LookupFailed(new RuntimeException("Appointment was not found")));
            return notFound;
        }
        // startWith makes AppointmentLoaded the first emission. After one second the timer's
        // single tick goes through MultiCaseActionHandler and is cast to Effect.
        Observable delayed = Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .map(new MultiCaseActionHandler(apptByConfirmationResponse, 3))
                .cast(ValriNixFeature.Effect.class)
                .startWith(new ValriNixFeature.Effect.AppointmentLoaded(apptByConfirmationResponse));
        return delayed;
    }
}
