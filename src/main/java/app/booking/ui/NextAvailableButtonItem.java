/*
 * List item for a next-available button that holds a date, an icon and a text. Equality and
 * hashing cover all three fields. The description BaseListItem asks for is the item's toString
 * text, built on first use and then reused.
 */
package app.booking.ui;

import com.privovik.resources.Image;
import com.privovik.resources.Text;

import app.list.BaseListItem;

import java.time.LocalDate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NextAvailableButtonItem extends BaseListItem {
   public final LocalDate date;
   public final Image icon;
   public final Text text;
   public final Lazy summary;

   public NextAvailableButtonItem(LocalDate date, Image icon, Text text) {
      super();
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(text, "text");
      this.date = date;
      this.icon = icon;
      this.text = text;
      // The summary is the item's toString(), computed on first use
      final class SummaryProvider extends Lambda implements Function0 {
         SummaryProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            // toString reads only final fields assigned before this provider is created, so the
            // cached text never goes stale.
            return NextAvailableButtonItem.this.toString();
         }
      }
      // Kotlin's default lazy is synchronized, so concurrent first calls still compute the summary
      // once.
      this.summary = LazyKt.lazy(new SummaryProvider());
   }

   @Override
   public String toString() {
      return "NextAvailableButtonItem(date=" + this.date + ", icon=" + this.icon + ", text=" + this.text + ')';
   }

   @Override
   public int hashCode() {
      // The hash is ((date * 31) + icon) * 31 + text, over the same three fields equals compares.
      int result = this.date.hashCode() * 31;
      result = (this.icon.hashCode() + result) * 31;
      return this.text.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof NextAvailableButtonItem) {
         NextAvailableButtonItem item = (NextAvailableButtonItem)other;
         if (!Intrinsics.areEqual(this.date, item.date)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, item.icon)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.text, item.text);
         }
      } else {
         return false;
      }
   }

   @Override
   public String getDescription() {
      // The first call runs SummaryProvider; later calls return the same string.
      return (String)this.summary.getValue();
   }
}
