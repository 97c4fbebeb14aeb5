/*
 * Orders services by ascending order value and then by name, so services sharing an order appear
 * alphabetically.
 */
package app.service.sort;

import com.privovik.common.data.service.Service;

import java.util.Comparator;

public final class ServiceComparator implements Comparator<Service> {
    public static final ServiceComparator INSTANCE = new ServiceComparator();

    @Override
    public final int compare(Service service, Service other) {
        int order = service.getOrder();
        int otherOrder = other.getOrder();
        if (order != otherOrder) {
            // Subtraction gives the sign of the comparison, so a lower order value sorts first.
            return order - otherOrder;
        }
        // Names are compared only on a tie, using String.compareTo, which is case-sensitive.
        return service.getName().compareTo(other.getName());
    }
}
