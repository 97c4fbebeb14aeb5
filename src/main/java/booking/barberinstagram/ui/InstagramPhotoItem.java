/*
 * List item wrapping one InstagramPhoto. Equality, hash code and item identity all depend only on
 * that photo, so two items with equal photos count as the same item when the list is compared.
 */
package booking.barberinstagram.ui;

import app.list.ListItem;

import com.privovik.squire.data.features.common.InstagramPhoto;

import kotlin.jvm.internal.Intrinsics;

public final class InstagramPhotoItem implements ListItem {
   public final InstagramPhoto photo;

   public InstagramPhotoItem(InstagramPhoto photo) {
      super();
      // The photo is required to be non-null, which lets hashCode call photo.hashCode() without a
      // null check.
      Intrinsics.checkNotNullParameter(photo, "photo");
      this.photo = photo;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof InstagramPhotoItem)) {
         return false;
      } else {
         InstagramPhotoItem that = (InstagramPhotoItem)other;
         if(!Intrinsics.areEqual(this.photo, that.photo)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.photo.hashCode();
   }

   @Override
   public boolean isContentSame(ListItem other) {
      // Content comparison is left to ListItem's default implementation.
      return ListItem.DefaultImpls.isContentSame(this, other);
   }

   @Override
   public boolean isSameItem(ListItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      boolean same;
      // This is the same test as equals (same type and equal photo), so identity and equality
      // agree for any non-null other item.
      if(other instanceof InstagramPhotoItem && Intrinsics.areEqual(this.photo, ((InstagramPhotoItem)other).photo)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BookingLorviDorInstagramInfoCellListItem(photo=");
      builder.append(this.photo);
      builder.append(')');
      return builder.toString();
   }
}
