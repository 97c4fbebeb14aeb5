/*
 * Holds one alternative-barber row as an immutable value: the barber, display name, initials, an
 * optional photo URL, availability text, and the Instagram and selection flags. The barber id is
 * copied out at construction and used as the description. Equality, hashing and the string form
 * all use every field except that derived id. So two items for the same barber that differ only in
 * selection state are unequal.
 */
package app.booking.ui;


import app.ui.delegates.HashCombiner;

import com.privovik.resources.Text;
import com.privovik.squire.data.features.barbers.Barber;


import kotlin.jvm.internal.Intrinsics;


import app.list.BaseListItem;

public final class AlternativeBarberItem extends BaseListItem {
  public final Barber barber;
  public final Text barberName;
  public final String barberNameInitials;
  /**
   * This is the only reference field not null-checked in the constructor, so equals, hashCode and
   * toString each allow it to be null.
   */
  public final String barberPhotoUrl;
  public final Text barberAvailability;
  public final boolean hasInstagram;
  public final boolean selected;
  public final String barberId;

  public AlternativeBarberItem(Barber barber, Text barberName, String barberNameInitials, String barberPhotoUrl, Text barberAvailability, boolean hasInstagram, boolean selected) {
    super();
    Intrinsics.checkNotNullParameter(barber, "barber");
    Intrinsics.checkNotNullParameter(barberName, "barberName");
    Intrinsics.checkNotNullParameter(barberNameInitials, "barberNameInitials");
    Intrinsics.checkNotNullParameter(barberAvailability, "barberAvailability");
    this.barber = barber;
    this.barberName = barberName;
    this.barberNameInitials = barberNameInitials;
    this.barberPhotoUrl = barberPhotoUrl;
    this.barberAvailability = barberAvailability;
    this.hasInstagram = hasInstagram;
    this.selected = selected;
    // Derived from the barber once. It is left out of equals, hashCode and toString, which already
    // cover the barber itself.
    this.barberId = barber.getId();
  }

  @Override
  public String getDescription() {
    return this.barberId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AlternativeBarberItem)) {
      return false;
    } else {
      AlternativeBarberItem item = (AlternativeBarberItem) other;
      if (!Intrinsics.areEqual(this.barber, item.barber)) {
        return false;
      } else if (!Intrinsics.areEqual(this.barberName, item.barberName)) {
        return false;
      } else if (!Intrinsics.areEqual(this.barberNameInitials, item.barberNameInitials)) {
        return false;
      } else if (!Intrinsics.areEqual(this.barberPhotoUrl, item.barberPhotoUrl)) {
        return false;
      } else if (!Intrinsics.areEqual(this.barberAvailability, item.barberAvailability)) {
        return false;
      } else if (this.hasInstagram != item.hasInstagram) {
        return false;
      } else {
        return this.selected == item.selected;
      }
    }
  }

  @Override
  public int hashCode() {
    // Each step adds a field's hash to the running result and multiplies by 31.
    // HashCombiner.combine receives the running result and 31 for the Text and String fields. A
    // null photo URL counts as 0, and the flags count as 1 or 0. Because selected is added last
    // without a multiply, two items differing only in selected have hashes exactly 1 apart.
    int result = this.barber.hashCode() * 31;
    result = HashCombiner.combine(this.barberName, result, 31);
    result = HashCombiner.combine(this.barberNameInitials, result, 31);
    String photoUrl = this.barberPhotoUrl;
    result = (result + (photoUrl == null ? 0 : photoUrl.hashCode())) * 31;
    result = HashCombiner.combine(this.barberAvailability, result, 31);
    result = (result + (this.hasInstagram ? 1 : 0)) * 31;
    return result + (this.selected ? 1 : 0);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("AlternativeBarberItem(barber=").append(this.barber).append(", barberName=").append(this.barberName).append(", barberNameInitials=");
    builder.append(this.barberNameInitials).append(", barberPhotoUrl=").append(this.barberPhotoUrl).append(", barberAvailability=");
    return builder.append(this.barberAvailability).append(", hasInstagram=").append(this.hasInstagram).append(", selected=").append(this.selected).append(")").toString();
  }
}
