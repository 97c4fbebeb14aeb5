/*
 * Sorts BarberInstagramPhoto objects by ascending order field. Any other element type throws
 * ClassCastException.
 */
package app.barber;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PhotoOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((BarberInstagramPhoto) a).order, ((BarberInstagramPhoto) b).order);
    }
}
