package app.booking.ui;

import com.privovik.resources.Text;

import app.ui.delegates.HashCombiner;
import app.list.ListItem2;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

/**
 * List row for an unavailable time slot. Equality and hash cover dateTime, title and description,
 * and all three must be non-null when the row is built.
 */
public final class BookingTimesUnavailableSlotItem implements ListItem2 {
   public final LocalDateTime dateTime;
   public final Text title;
   public final Text description;

   public BookingTimesUnavailableSlotItem(LocalDateTime dateTime, Text title, Text description) {
      Intrinsics.checkNotNullParameter(dateTime, "dateTime");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      this.dateTime = dateTime;
      this.title = title;
      this.description = description;
   }

   @Override
   public boolean isSameType(ListItem2 other) {
      Intrinsics.checkNotNullParameter(other, "other");
      // Any other instance of this class counts as the same row type, whatever its content.
      // Content comparison is left to the interface default.
      return other instanceof BookingTimesUnavailableSlotItem;
   }

   @Override
   public boolean isSameContent(ListItem2 other) {
      return ListItem2.DefaultImpls.isSameContent(this, other);
   }

   @Override
   public String toString() {
      return "BookingTimesUnavailableSlotItem(dateTime=" + this.dateTime + ", title=" + this.title + ", description=" + this.description + ')';
   }

   @Override
   public int hashCode() {
      int result = this.dateTime.hashCode() * 31;
      result = HashCombiner.combine(this.title, result, 31);
      return this.description.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof BookingTimesUnavailableSlotItem) {
         BookingTimesUnavailableSlotItem item = (BookingTimesUnavailableSlotItem)other;
         if (!Intrinsics.areEqual(this.dateTime, item.dateTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.description, item.description);
         }
      } else {
         return false;
      }
   }
}
