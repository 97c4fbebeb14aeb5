/*
 * Bundles one barber record with the list of its Instagram photos as an immutable pair. Equality,
 * hashing and the text form are all built from exactly these two fields.
 */
package app.barber;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BarberAggregate {
    public final BarberEntity entity;
    public final List<BarberInstagramPhoto> instagramPhotos;

    /**
     * Both arguments are null-checked before any field is set, so a null throws and no half-built
     * object results. The list reference is stored as given.
     */
    public BarberAggregate(BarberEntity barberEntity, List<BarberInstagramPhoto> instagramPhotos) {
        Intrinsics.checkNotNullParameter(barberEntity, "entity");
        Intrinsics.checkNotNullParameter(instagramPhotos, "instagramPhotos");
        this.entity = barberEntity;
        this.instagramPhotos = instagramPhotos;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BarberAggregate)) {
            return false;
        }
        BarberAggregate barberAggregate = (BarberAggregate) object;
        if (!Intrinsics.areEqual(this.entity, barberAggregate.entity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.instagramPhotos, barberAggregate.instagramPhotos)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is 31 times the entity's hash plus the list's hash. This matches equals, which
     * compares the same two fields. For example, an entity hash of 2 and a list hash of 5 give
     * 2*31+5 = 67.
     */
    public int hashCode() {
        int i = this.entity.hashCode() * 31;
        return this.instagramPhotos.hashCode() + i;
    }

    public String toString() {
        BarberEntity barberEntity = this.entity;
        List<BarberInstagramPhoto> list = this.instagramPhotos;
        return "BarberAggregated(entity=" + barberEntity + ", instagramPhotos=" + list + ")";
    }
}
