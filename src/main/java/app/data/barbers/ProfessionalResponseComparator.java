/*
 * Sorts ProfessionalResponse items in ascending order of their barber response's order value.
 */
package app.data.barbers;

import com.privovik.squire.data.features.barbers.api.ProfessionalResponse;

import java.util.Comparator;

public final class ProfessionalResponseComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Long.compare gives the sign without subtracting: orders 3 and 7 give a negative result,
        // so 3 sorts first.
        return Long.compare(((ProfessionalResponse) t).getBarberResponse().getOrder(), ((ProfessionalResponse) t2).getBarberResponse().getOrder());
    }
}
