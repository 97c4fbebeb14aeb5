/*
 * Pairs a service list item with a geographic point as a value type. The two fields are final, and
 * equality, hashing and text all come from both fields.
 */
package booking.chooseservice.mapping;

import app.booking.chooseservice2.ServiceListItem;

import app.divider2.GeoPoint;

import kotlin.jvm.internal.Intrinsics;

public final class ServicePoint {
    public final ServiceListItem listItem;
    public final GeoPoint point;

    public ServicePoint(ServiceListItem listItem, GeoPoint point) {
        this.listItem = listItem;
        this.point = point;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServicePoint)) {
            return false;
        }
        ServicePoint servicePoint = (ServicePoint) other;
        // areEqual is null-safe, so two instances with null in the same field still count as
        // equal.
        if (!Intrinsics.areEqual(listItem, servicePoint.listItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(point, servicePoint.point)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 × listItem hash + point hash, so item hash 2 and point hash 5 give 67; both
        // fields are dereferenced here.
        int result = listItem.hashCode() * 31;
        return point.hashCode() + result;
    }

    @Override
    public String toString() {
        return "ServicePoint(listItem=" + listItem + ", point=" + point + ")";
    }
}
