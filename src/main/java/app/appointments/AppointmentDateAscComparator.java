package app.appointments;

import com.privovik.entities.Appointment;

import java.util.Comparator;

/**
 * Compares appointments by getDateTime(). Elements that are not Appointment fail the cast with
 * ClassCastException.
 */
public final class AppointmentDateAscComparator<T>
implements Comparator<T> {
    @Override
    public final int compare(T t, T object) {
        return xv.a_2.a(((Appointment)t).getDateTime(), ((Appointment)object).getDateTime());
    }
}
