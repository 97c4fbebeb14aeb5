package app.appointment2;

import com.privovik.SquireMOTW.R;
import com.privovik.entities.Appointment;
import com.privovik.entities.Customer;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;

import app.feature.handlers.MultiCaseActionHandler;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import ru.f_2;

/**
 * Turns a confirmation-code lookup into one feature effect. Failures show an error and return at
 * once. Success emits AppointmentLoaded after a one-second timer.
 */
public final class AppointmentConfirmMapper implements f_2 {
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
        gw.j_2.e(actor, "this$0");
        gw.j_2.e(confirmationCode, "$code");
        gw.j_2.e(apptByConfirmationResponse, "response");
        Customer currentCustomer = actor.customerStore.getCurrentCustomer();
        String appointmentCustomerId = null;
        // A null current customer skips the ownership check below.
        String currentCustomerId = currentCustomer == null ? null : currentCustomer.getId();

        // Find the appointment with the entered confirmation code.
        Iterator<Appointment> it = apptByConfirmationResponse.getAllAppointments().iterator();
        while (true) {
            if (!it.hasNext()) {
                // No appointment matched. A null obj leads to a failure further down.
                obj = null;
                break;
            }
            obj = it.next();
            // Codes must match exactly. With duplicate codes, the first match wins.
            if (gw.j_2.a(((Appointment) obj).getConfirmationCode(), confirmationCode)) {
                break;
            }
        }
        Appointment appointment = (Appointment) obj;
        // Ownership is checked before the cancelled and not-found cases. So with a signed-in
        // customer, a missing appointment also reports the wrong-customer error.
        if (currentCustomerId != null) {
            if (appointment != null) {
                Customer customer = appointment.getCustomer();
                if (customer != null) {
                    appointmentCustomerId = customer.getId();
                }
            }
            if (!gw.j_2.a(currentCustomerId, appointmentCustomerId)) {
                actor.notifier.showError(R.string.appointment_lookup_error_wrong_customer);
                return new av.z_2<>(new ValriNixFeature.Effect.LookupFailed(new RuntimeException("Appointment belongs to another user")));
            }
        }
        if (appointment != null && appointment.isCancelled()) {
            actor.notifier.showError(R.string.appointment_lookup_error_cancelled);
            nu.j_2 cancelled = new av.z_2<>(new ValriNixFeature.Effect.LookupFailed(new RuntimeException("Appointment was cancelled")));
            return cancelled;
        }
        if (appointment == null) {
            actor.notifier.showError(R.string.appointment_lookup_empty);
            nu.j_2 notFound = new av.z_2<>(new ValriNixFeature.Effect.LookupFailed(new RuntimeException("Appointment was not found")));
            return notFound;
        }
        // Only this path is delayed. The loaded effect arrives about one second after the
        // response.
        nu.j_2 delayed = nu.j_2.L(1L, TimeUnit.SECONDS).z(pu.a_2.a())
                .w(new MultiCaseActionHandler(apptByConfirmationResponse, 3))
                .f(ValriNixFeature.Effect.class)
                .E(new ValriNixFeature.Effect.AppointmentLoaded(apptByConfirmationResponse));
        return delayed;
    }
}
