/*
 * Wraps another comparator and breaks its ties by appointment dateTime in descending order, so
 * later appointments sort first.
 */
package app.appointments.sort;

import com.privovik.squire.data.features.appointments.Appointment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AppointmentTieBreakComparator<T> implements Comparator {
    public final Comparator $this_thenComparator;

    public AppointmentTieBreakComparator(Comparator comparator) {
        this.$this_thenComparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        int compare = this.$this_thenComparator.compare(t, t2);
        // The wrapped comparator decides the order whenever it returns non-zero. Only on a tie are
        // the dates compared, with the second argument first to reverse the order.
        return compare != 0 ? compare : ComparisonsKt.compareValues(((Appointment) t2).dateTime, ((Appointment) t).dateTime);
    }
}
