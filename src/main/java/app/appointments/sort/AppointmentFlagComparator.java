/*
 * Orders appointments so that recurring or upcoming ones come before all others, by comparing a
 * single boolean flag for each appointment.
 */
package app.appointments.sort;

import com.privovik.squire.data.features.appointments.Appointment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AppointmentFlagComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        Appointment second = (Appointment) t2;
        Appointment first = (Appointment) t;
        // The arguments are swapped, so true sorts first: if first is flagged and second is not,
        // compareValues(false, true) is negative.
        return ComparisonsKt.compareValues(Boolean.valueOf(second.isRecurring || second.isUpcoming), Boolean.valueOf(first.isRecurring || first.isUpcoming));
    }
}
