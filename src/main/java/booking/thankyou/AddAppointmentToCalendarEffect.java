/*
 * Describes the effect of adding one appointment to the device calendar. The constructor wraps an
 * AddAppointmentToCalendarLambda for the appointment in a reducer built by Builder().idle.
 * getReducer hands out that reducer's function unchanged.
 */
package booking.thankyou;

import com.privovik.squire.data.features.appointments.Appointment;
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class AddAppointmentToCalendarEffect implements ReducerProvider<BookingThankYou.Deps, BookingThankYou.Msg> {
    public final Appointment appointment;
    /**
     * Built once in the constructor; it is not part of equals, hashCode or toString.
     */
    public final ReducerProvider<BookingThankYou.Deps, BookingThankYou.Msg> effectFlow;

    /**
     * Two effects are equal when their appointments are equal, whatever their reducers hold.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AddAppointmentToCalendarEffect))
            return false;
        AddAppointmentToCalendarEffect another = (AddAppointmentToCalendarEffect) obj;
        if (!Intrinsics.areEqual(appointment, another.appointment))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return appointment.hashCode();
    }

    @Override
    public String toString() {
        return "AddAppointmentToCalendar(appointment=" + (appointment) + ")";
    }

    public AddAppointmentToCalendarEffect(Appointment appointment){
        super();
        Intrinsics.checkNotNullParameter(appointment, "appointment");
        this.appointment = appointment;
        // The continuation is null here; the lambda's invoke later creates a fresh copy with the
        // real continuation.
        AddAppointmentToCalendarLambda function = new AddAppointmentToCalendarLambda(appointment, null);
        this.effectFlow = new Builder().idle(function);
    }

    @Override
    public Function3<CoroutineScope, BookingThankYou.Deps, Continuation<? super Flow<? extends BookingThankYou.Msg>>, Object> getReducer() {
        return this.effectFlow.getReducer();
    }
}
