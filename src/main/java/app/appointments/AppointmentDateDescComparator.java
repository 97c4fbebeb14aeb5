/*
 * Sorts appointments from latest to earliest date-time by passing the arguments to compareValues
 * swapped, so a null date-time comes last.
 */
package app.appointments;

import kotlin.comparisons.ComparisonsKt;

import com.privovik.entities.Appointment;

import java.util.Comparator;

public final class AppointmentDateDescComparator<T>
implements Comparator<T> {
    @Override
    public final int compare(T t, T object) {
        return ComparisonsKt.compareValues(((Appointment)object).getDateTime(), ((Appointment)t).getDateTime());
    }
}
