/*
 * An immutable value pair holding waiting-list appointments and regular appointments, with
 * equality, hashing and a readable string based on both lists.
 */
package feature.appointments;

import com.privovik.squire.data.features.appointments.Appointment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppointmentsInfo {
    public final List<Appointment> waitingListAppointments;
    public final List<Appointment> appointments;

    /**
     * Both lists must be non-null. They are kept as passed, not copied, so equals and hashCode
     * reflect whatever the lists contain when called.
     */
    public AppointmentsInfo(List<Appointment> waitingListAppointments, List<Appointment> appointments) {
        Intrinsics.checkNotNullParameter(waitingListAppointments, "waitingListAppointments");
        Intrinsics.checkNotNullParameter(appointments, "appointments");
        this.waitingListAppointments = waitingListAppointments;
        this.appointments = appointments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppointmentsInfo)) {
            return false;
        }
        AppointmentsInfo other = (AppointmentsInfo) o;
        // areEqual is a null-safe equals, so the lists are compared by content and element order.
        if (!Intrinsics.areEqual(waitingListAppointments, other.waitingListAppointments)) {
            return false;
        }
        if (!Intrinsics.areEqual(appointments, other.appointments)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the multiply-by-31 mix: hashes 2 and 5 give 2 * 31 + 5 = 67, while swapping the
        // lists gives 5 * 31 + 2 = 157.
        int result = waitingListAppointments.hashCode() * 31;
        return appointments.hashCode() + result;
    }

    @Override
    public String toString() {
        return "AppointmentsInfo(waitingListAppointments=" + waitingListAppointments + ", appointments=" + appointments + ")";
    }
}
