/*
 * List item for one bookable time slot on a given date. The constructor classifies the slot's
 * availability status once: available and booked slots are not marked unavailable, unavailable
 * slots set the flag that the Selectable interface reports, and any other status type throws. The
 * description is the slot time's text, computed on first use. Equality and hashing use only the
 * date and the slot.
 */
package app.booking.ui;

import java.time.LocalDate;

import kotlin.NoWhenBranchMatchedException;

import app.list.BaseListItem;
import app.ui.selection.Selectable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeSlotItem extends BaseListItem implements Selectable {
   public final LocalDate date;
   public final BookingTimes.TimeSlot timeSlot;
   public final Lazy label;
   /**
    * Computed once in the constructor and not recomputed afterwards.
    */
   public final boolean unavailable;

   public TimeSlotItem(LocalDate date, BookingTimes.TimeSlot timeSlot) {
      super();
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
      this.date = date;
      this.timeSlot = timeSlot;
      // The label is the slot's time as text, computed on first use
      final class LabelProvider extends Lambda implements Function0 {
         LabelProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            String time = TimeSlotItem.this.timeSlot.time.toString();
            Intrinsics.checkNotNullExpressionValue(time, "timeSlot.time.toString()");
            return time;
         }
      }
      this.label = LazyKt.lazy(new LabelProvider());
      BookingTimes.TimeSlot.AvailabilityStatus status = timeSlot.status;
      // AvailableStatus gives false, BookedStatus gives false, UnavailableStatus gives true; any
      // other status throws NoWhenBranchMatchedException, so each new status type has to be
      // handled here.
      boolean available = status instanceof BookingTimes.TimeSlot.AvailabilityStatus.AvailableStatus;
      boolean unavailable = false;
      if (!available && !(status instanceof BookingTimes.TimeSlot.AvailabilityStatus.BookedStatus)) {
         if (!(status instanceof BookingTimes.TimeSlot.AvailabilityStatus.UnavailableStatus)) {
            throw new NoWhenBranchMatchedException();
         }

         unavailable = true;
      }

      this.unavailable = unavailable;
   }

   @Override
   public boolean isUnavailable() {
      return this.unavailable;
   }

   @Override
   public String toString() {
      return "TimeSlotItem(date=" + this.date + ", timeSlot=" + this.timeSlot + ')';
   }

   @Override
   public int hashCode() {
      // The hash is date * 31 plus the slot's hash, matching equals; label and unavailable come
      // from timeSlot, so they are left out.
      int result = this.date.hashCode() * 31;
      return this.timeSlot.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof TimeSlotItem) {
         TimeSlotItem item = (TimeSlotItem)other;
         if (!Intrinsics.areEqual(this.date, item.date)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.timeSlot, item.timeSlot);
         }
      } else {
         return false;
      }
   }

   @Override
   public String getDescription() {
      // The first call runs LabelProvider; later calls return the cached time text.
      return (String)this.label.getValue();
   }
}
