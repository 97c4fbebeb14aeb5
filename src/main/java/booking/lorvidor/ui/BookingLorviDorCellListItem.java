/*
 * Immutable data for one barber row: identity, display texts, photo URL, optional lock image and
 * selection. Its id is the barber id, so two items for the same barber share an id even when their
 * other fields differ. equals and hashCode compare every field except the derived id.
 */
package booking.lorvidor.ui;

import com.privovik.resources.Image;
import com.privovik.resources.Text;

import app.list.BaseListItem;


import kotlin.jvm.internal.Intrinsics;

public final class BookingLorviDorCellListItem extends BaseListItem {
    /**
     * Required to be non-null; it also becomes itemId.
     */
    public final String barberId;
    public final String barberNameInitials;
    public final Text barberName;
    /**
     * May be null; hashCode counts a null as 0.
     */
    public final String barberPhotoUrl;
    public final Text barberAvailability;
    public final boolean hasInstagram;
    /**
     * Null means no lock, and the row updater then hides the lock icon.
     */
    public final Image lockedImage;
    /**
     * The row updater applies this to the card's selected state.
     */
    public final boolean selected;
    public final String itemId;

    public BookingLorviDorCellListItem(String barberId, Text barberName, String barberNameInitials, String barberPhotoUrl, Text barberAvailability, boolean hasInstagram, Image lockedImage, boolean selected) {
        // Only four fields are checked; barberPhotoUrl and lockedImage may be null.
        Intrinsics.checkNotNullParameter(barberId, "barberId");
        Intrinsics.checkNotNullParameter(barberName, "barberName");
        Intrinsics.checkNotNullParameter(barberNameInitials, "barberNameInitials");
        Intrinsics.checkNotNullParameter(barberAvailability, "barberAvailability");
        this.barberId = barberId;
        this.barberName = barberName;
        this.barberNameInitials = barberNameInitials;
        this.barberPhotoUrl = barberPhotoUrl;
        this.barberAvailability = barberAvailability;
        this.hasInstagram = hasInstagram;
        this.lockedImage = lockedImage;
        this.selected = selected;
        // Copied from barberId, so getId always returns the barber id.
        this.itemId = barberId;
    }

    @Override
    public String getId() {
        return this.itemId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingLorviDorCellListItem)) {
            return false;
        }
        BookingLorviDorCellListItem bookingLorviDorCellListItem = (BookingLorviDorCellListItem) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two items with no photo and no lock
        // can still match.
        return Intrinsics.areEqual(this.barberId, bookingLorviDorCellListItem.barberId) && Intrinsics.areEqual(this.barberName, bookingLorviDorCellListItem.barberName) && Intrinsics.areEqual(this.barberNameInitials, bookingLorviDorCellListItem.barberNameInitials) && Intrinsics.areEqual(this.barberPhotoUrl, bookingLorviDorCellListItem.barberPhotoUrl) && Intrinsics.areEqual(this.barberAvailability, bookingLorviDorCellListItem.barberAvailability) && this.hasInstagram == bookingLorviDorCellListItem.hasInstagram && Intrinsics.areEqual(this.lockedImage, bookingLorviDorCellListItem.lockedImage) && this.selected == bookingLorviDorCellListItem.selected;
    }

    public int hashCode() {
        // Each step adds a field's hash and multiplies the sum by 31, the usual polynomial hash;
        // int overflow simply wraps.
        int idHash = this.barberId.hashCode() * 31;
        int nameHash = (idHash + this.barberName.hashCode()) * 31;
        int initialsHash = (this.barberNameInitials.hashCode() + nameHash) * 31;
        String photoUrl = this.barberPhotoUrl;
        int photoHash = (initialsHash + (photoUrl == null ? 0 : photoUrl.hashCode())) * 31;
        int availabilityHash = (photoHash + this.barberAvailability.hashCode()) * 31;
        int instagram = this.hasInstagram ? 1 : 0;
        // Example: with hasInstagram true, availabilityHash plus 1 is multiplied by 31; with
        // false, it is availabilityHash plus 0.
        int instagramHash = (availabilityHash + (instagram != 0 ? 1 : instagram)) * 31;
        Image image = this.lockedImage;
        int imageHash = (instagramHash + (image != null ? image.hashCode() : 0)) * 31;
        int selectedValue = this.selected ? 1 : 0;
        // The last term is not multiplied, so selected adds 1 or 0 to the final value.
        return imageHash + (selectedValue == 0 ? selectedValue : 1);
    }

    /**
     * Prints every field except itemId.
     */
    public String toString() {
        String barberId = this.barberId;
        Text barberName = this.barberName;
        String barberNameInitials = this.barberNameInitials;
        String barberPhotoUrl = this.barberPhotoUrl;
        Text barberAvailability = this.barberAvailability;
        boolean hasInstagram = this.hasInstagram;
        Image image = this.lockedImage;
        boolean selected = this.selected;
        StringBuilder sb = new StringBuilder();
        sb.append("BookingLorviDorCellListItem(barberId=");
        sb.append(barberId);
        sb.append(", barberName=");
        sb.append(barberName);
        sb.append(", barberNameInitials=");
        sb.append(barberNameInitials).append(", barberPhotoUrl=").append(barberPhotoUrl).append(", barberAvailability=");
        sb.append(barberAvailability);
        sb.append(", hasInstagram=");
        sb.append(hasInstagram);
        sb.append(", lockedImage=");
        sb.append(image);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(")");
        return sb.toString();
    }
}
