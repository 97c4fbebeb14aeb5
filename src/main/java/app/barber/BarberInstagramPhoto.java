/*
 * Describes one Instagram photo attached to a barber: the owning barber's id, the image, its
 * caption and an integer order. PhotoOrderComparator sorts photos by that order. All four fields
 * are fixed at construction and feed equals, hashCode and toString. BarberAggregate carries a list
 * of these photos alongside its BarberEntity.
 */
package app.barber;

import kotlin.jvm.internal.Intrinsics;

import com.privovik.squire.data.features.common.Photo;

public final class BarberInstagramPhoto {
    public final String barberId;
    public final String caption;
    public final Photo photo;
    public final int order;

    /**
     * All three reference arguments are null-checked, which is why hashCode calls their hashCode
     * methods without guards. The argument order is barberId, photo, caption, order.
     */
    public BarberInstagramPhoto(String barberId, Photo photo, String caption, int order) {
        Intrinsics.checkNotNullParameter(barberId, "barberId");
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(caption, "caption");
        this.barberId = barberId;
        this.photo = photo;
        this.caption = caption;
        this.order = order;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BarberInstagramPhoto)) {
            return false;
        }
        BarberInstagramPhoto barberInstagramPhoto = (BarberInstagramPhoto) object;
        if (!Intrinsics.areEqual(this.barberId, barberInstagramPhoto.barberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, barberInstagramPhoto.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, barberInstagramPhoto.caption)) {
            return false;
        }
        if (this.order != barberInstagramPhoto.order) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // This is a 31-multiplier chain over barberId, photo, caption and order, the same fields
        // equals compares. For example, hashes 1, 2 and 3 with order 4 give ((1*31+2)*31+3)*31+4 =
        // 31810.
        int result = this.barberId.hashCode() * 31;
        result = (this.photo.hashCode() + result) * 31;
        result = (this.caption.hashCode() + result) * 31;
        return Integer.hashCode(this.order) + result;
    }

    public String toString() {
        String barberId = this.barberId;
        Photo photo = this.photo;
        String caption = this.caption;
        int order = this.order;
        StringBuilder sb = new StringBuilder();
        sb.append("BarberInstagramPhotoEntity(barberId=");
        sb.append(barberId);
        sb.append(", photo=");
        sb.append(photo);
        sb.append(", caption=");
        sb.append(caption);
        sb.append(", order=");
        sb.append(order);
        sb.append(")");
        return sb.toString();
    }
}
