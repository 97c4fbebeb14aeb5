/*
 * Holds one barber's profile and booking settings as an immutable value, with field-by-field
 * equals, hashCode and toString. Only id, shopId and name are required to be non-null. Photo,
 * Instagram nickname and next available time may be null, and equality and hashing handle that.
 * equals and hashCode both cover the same thirteen fields, so a new field must be added to both,
 * and to toString, to keep them consistent.
 */
package app.barber;

import app.util.HashCodes;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

import com.privovik.squire.data.features.common.Name;
import com.privovik.squire.data.features.common.Photo;
import app.util.StringHelpers;

public final class BarberEntity {
    public final boolean allowMultipleServices;
    /**
     * Filled from the constructor parameter named cancelMinutes.
     */
    public final long advanceCancelMinutes;
    public final int advanceBookDays;
    public final boolean canCustomerCancel;
    public final String id;
    public final String instagramNickName;
    public final Name name;
    /**
     * May be null; in hashCode a null value contributes 0.
     */
    public final LocalDateTime nextAvailableTime;
    public final long order;
    public final Photo photo;
    public final boolean requiresPasscode;
    public final String shopId;
    public final boolean tipEnabled;

    /**
     * The parameter order differs from the field declaration order, so callers must pass arguments
     * in the order listed here. Only id, shopId and name are null-checked; the other references
     * are stored even when null.
     */
    public BarberEntity(String id, String shopId, long order, Name name, Photo photo, String instagramNickName, LocalDateTime nextAvailableTime, boolean requiresPasscode, boolean allowMultipleServices, long cancelMinutes, int advanceBookDays, boolean tipEnabled, boolean canCustomerCancel) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.shopId = shopId;
        this.order = order;
        this.name = name;
        this.photo = photo;
        this.instagramNickName = instagramNickName;
        this.nextAvailableTime = nextAvailableTime;
        this.requiresPasscode = requiresPasscode;
        this.allowMultipleServices = allowMultipleServices;
        this.advanceCancelMinutes = cancelMinutes;
        this.advanceBookDays = advanceBookDays;
        this.tipEnabled = tipEnabled;
        this.canCustomerCancel = canCustomerCancel;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BarberEntity)) {
            return false;
        }
        BarberEntity barberEntity = (BarberEntity) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Because of
        // that, the nullable fields further down need no separate null handling. The comparison
        // stops at the first field that differs.
        if (!Intrinsics.areEqual(this.id, barberEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shopId, barberEntity.shopId)) {
            return false;
        }
        if (this.order != barberEntity.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, barberEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, barberEntity.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.instagramNickName, barberEntity.instagramNickName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextAvailableTime, barberEntity.nextAvailableTime)) {
            return false;
        }
        if (this.requiresPasscode != barberEntity.requiresPasscode) {
            return false;
        }
        if (this.allowMultipleServices != barberEntity.allowMultipleServices) {
            return false;
        }
        if (this.advanceCancelMinutes != barberEntity.advanceCancelMinutes) {
            return false;
        }
        if (this.advanceBookDays != barberEntity.advanceBookDays) {
            return false;
        }
        if (this.tipEnabled != barberEntity.tipEnabled) {
            return false;
        }
        if (this.canCustomerCancel != barberEntity.canCustomerCancel) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash starts as id's hash times 31 plus shopId's hash, times 31, and each later step
        // adds one field and multiplies by 31 again. For example, an id hash of 1 and a shopId
        // hash of 2 give (2 + 31) * 31 = 1023.
        int result = (this.shopId.hashCode() + this.id.hashCode() * 31) * 31;
        // The long and int fields are folded in through HashCodes.combine with the running result
        // and 31, rather than with the inline add-and-multiply step.
        result = HashCodes.combine(this.order, result, 31);
        result = (this.name.hashCode() + result) * 31;
        Photo photo = this.photo;
        // Each nullable field adds 0 when null, which keeps the hash consistent with areEqual
        // treating two nulls as equal.
        result = (result + (photo == null ? 0 : photo.hashCode())) * 31;
        String instagramNickName = this.instagramNickName;
        result = (result + (instagramNickName == null ? 0 : instagramNickName.hashCode())) * 31;
        LocalDateTime localDateTime = this.nextAvailableTime;
        result = (result + (localDateTime == null ? 0 : localDateTime.hashCode())) * 31;
        // Each boolean adds 1 when true and 0 when false before the multiply.
        result = (result + (this.requiresPasscode ? 1 : 0)) * 31;
        result = (result + (this.allowMultipleServices ? 1 : 0)) * 31;
        result = HashCodes.combine(this.advanceCancelMinutes, result, 31);
        result = HashCodes.combine(this.advanceBookDays, result, 31);
        result = (result + (this.tipEnabled ? 1 : 0)) * 31;
        // The last field is added without a trailing multiply, which ends the chain.
        return result + (this.canCustomerCancel ? 1 : 0);
    }

    public String toString() {
        String id = this.id;
        String shopId = this.shopId;
        long order = this.order;
        Name name = this.name;
        Photo photo = this.photo;
        String instagramNickName = this.instagramNickName;
        LocalDateTime localDateTime = this.nextAvailableTime;
        boolean requiresPasscode = this.requiresPasscode;
        boolean allowMultipleServices = this.allowMultipleServices;
        long advanceCancelMinutes = this.advanceCancelMinutes;
        int advanceBookDays = this.advanceBookDays;
        boolean tipEnabled = this.tipEnabled;
        boolean canCustomerCancel = this.canCustomerCancel;
        // The leading string fields are joined by StringHelpers.concat, and the remaining fields
        // are appended in the same order equals checks them.
        StringBuilder builder = new StringBuilder(StringHelpers.concat("BarberEntity(id=", id, ", shopId=", shopId, ", order="));
        builder.append(order);
        builder.append(", name=");
        builder.append(name);
        builder.append(", photo=");
        builder.append(photo);
        builder.append(", instagramNickName=");
        builder.append(instagramNickName);
        builder.append(", nextAvailableTime=");
        builder.append(localDateTime);
        builder.append(", requiresPasscode=");
        builder.append(requiresPasscode);
        builder.append(", allowMultipleServices=");
        builder.append(allowMultipleServices);
        builder.append(", advanceCancelMinutes=");
        builder.append(advanceCancelMinutes);
        builder.append(", advanceBookDays=");
        builder.append(advanceBookDays);
        builder.append(", tipEnabled=");
        builder.append(tipEnabled);
        builder.append(", canCustomerCancel=");
        builder.append(canCustomerCancel);
        builder.append(")");
        return builder.toString();
    }
}
