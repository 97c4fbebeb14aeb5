/*
 * Routes a click on a calendar item, given the clicked date and the item, to one of two callbacks.
 * Header items call onHeaderClick with no argument; DateItem, DayItem and WeekItem items pass the
 * date to onDateClick. Items of any other type do nothing.
 */
package app.booking.ui;

import java.time.LocalDate;

import app.calendar.adapter.CalendarItem;
import app.calendar.days.DayItem;
import app.calendar.days.HeaderItem;
import app.calendar.days.WeekItem;
import app.calendar.delegates.DateItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateItemClickHandler extends Lambda implements Function2 {
   public final Function0<Unit> onHeaderClick;
   public final Function1<LocalDate, Unit> onDateClick;

   public DateItemClickHandler(Function0<Unit> onHeaderClick, Function1<? super LocalDate, Unit> onDateClick) {
      super(2);
      this.onHeaderClick = onHeaderClick;
      this.onDateClick = (Function1<LocalDate, Unit>)onDateClick;
   }

   @Override
   public Object invoke(Object dateArg, Object itemArg) {
      LocalDate date = (LocalDate)dateArg;
      CalendarItem item = (CalendarItem)itemArg;
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(item, "item");
      // The header check comes first, so an item that is a HeaderItem never reaches onDateClick,
      // even if it also matches a later type.
      if (item instanceof HeaderItem) {
         this.onHeaderClick.invoke();
      } else if (item instanceof DateItem) {
         this.onDateClick.invoke(date);
      } else if (item instanceof DayItem) {
         this.onDateClick.invoke(date);
      } else if (item instanceof WeekItem) {
         this.onDateClick.invoke(date);
      }

      // Unit is returned whether or not the item matched a branch.
      return Unit.INSTANCE;
   }
}
