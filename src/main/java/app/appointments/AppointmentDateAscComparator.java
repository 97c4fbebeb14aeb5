/*
 * Sorts appointments from earliest to latest date-time; each argument is cast to Appointment, and
 * compareValues puts a null date-time first.
 */
package app.appointments;

import kotlin.comparisons.ComparisonsKt;

import com.privovik.entities.Appointment;

import java.util.Comparator;

public final class AppointmentDateAscComparator<T>
implements Comparator<T> {
    @Override
    public final int compare(T t, T object) {
        return ComparisonsKt.compareValues(((Appointment)t).getDateTime(), ((Appointment)object).getDateTime());
    }
}
