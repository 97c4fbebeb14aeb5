/*
 * Orders appointments by their date-time through Kotlin's compareValues, which places a null
 * date-time before any non-null one.
 */
package quareto;

import kotlin.comparisons.ComparisonsKt;

import com.privovik.entities.Appointment;

import java.util.Comparator;

public final class AppointmentDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((Appointment) t1).getDateTime(), ((Appointment) t2).getDateTime());
    }
}
