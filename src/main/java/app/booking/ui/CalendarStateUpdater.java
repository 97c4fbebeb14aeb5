/*
 * Syncs the booking calendar widget with the current item each time its view holder is bound. It
 * reads the item's days, selected date and calendar mode and compares them with what the widget
 * stored on the last bind. When the mode changes, it sets up the matching calendar again and
 * animates between the week and month containers. It then scrolls and selects the date, with
 * animation only when the kind of mode changed, and refreshes days that are new. The widget's
 * mode, selectedDate and days fields carry state between binds, and shopZoneId must already be set
 * on the widget.
 */
package app.booking.ui;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;
import com.kizitonwose.calendarview.CalendarView;

import app.calendar.CalendarExtensions;
import app.calendar.adapter.DayState;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.viewbinding.CalendarWidgetBinding;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.WeekFields;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarStateUpdater extends Lambda implements Function1 {
   public final AdapterDelegateViewBindingViewHolder<BookingChooseTimeCalendarItem, CalendarWidgetBinding> binding;

   public CalendarStateUpdater(AdapterDelegateViewBindingViewHolder<BookingChooseTimeCalendarItem, CalendarWidgetBinding> binding) {
      super(1);
      this.binding = binding;
   }

   @Override
   public Object invoke(Object it) {
      // The list argument is only null-checked; every value used below is read from the holder's
      // current item.
      Intrinsics.checkNotNullParameter((List)it, "it");
      AdapterDelegateViewBindingViewHolder<BookingChooseTimeCalendarItem, CalendarWidgetBinding> holder = this.binding;
      BookingChooseTimeCalendarWidget widget = holder.getBinding().root;
      Set days = holder.getItem().days;
      LocalDate selectedDate = this.binding.getItem().selectedDate;
      BookingChooseTimeCalendarWidget.CalendarMode mode = this.binding.getItem().calendarMode;
      Objects.requireNonNull(widget);
      Intrinsics.checkNotNullParameter(days, "days");
      Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
      Intrinsics.checkNotNullParameter(mode, "mode");
      // Captured before widget.mode is overwritten, so the class comparison further down still
      // sees the old mode.
      BookingChooseTimeCalendarWidget.CalendarMode previousMode = widget.mode;
      Class noClass = null;
      // Re-set up the calendars only when the mode changed
      if (previousMode == null || !Intrinsics.areEqual(previousMode, mode)) {
         widget.mode = mode;
         ZoneId zoneId = widget.shopZoneId;
         // shopZoneId is set when CalendarDateAdapterDelegate initializes the holder; a bind
         // before that fails here.
         if (zoneId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shopZoneId");
            throw null;
         }
         YearMonth startMonth = YearMonth.now(zoneId);
         // Both calendars cover the current month in the shop's zone through twelve months later,
         // 13 months in all.
         YearMonth endMonth = startMonth.plusMonths(12L);
         if (mode instanceof BookingChooseTimeCalendarWidget.CalendarMode.Month) {
            // Month mode starts weeks on the first day of the week of Locale.ROOT and clears the
            // week end date.
            widget.startDayOfWeek = WeekFields.of(Locale.ROOT).getFirstDayOfWeek();
            widget.weekEndDate = null;
            CalendarView monthCalendar = widget.monthCalendar;
            Intrinsics.checkNotNullExpressionValue(endMonth, "endMonth");
            monthCalendar.setup(startMonth, endMonth, widget.firstDayOfWeek());
            ConstraintLayout monthContainer = widget.binding.monthContainer;
            Intrinsics.checkNotNullExpressionValue(monthContainer, "binding.monthContainer");
            FrameLayout weekContainer = (FrameLayout)widget.binding.weekContainer;
            Intrinsics.checkNotNullExpressionValue(weekContainer, "binding.weekContainer");
            // Switches from the week container to the month container, using the widget's total
            // height as the target.
            widget.animateCalendarSwitch(monthContainer, weekContainer, widget.getTotalHeight());
         } else if (mode instanceof BookingChooseTimeCalendarWidget.CalendarMode.Week) {
            BookingChooseTimeCalendarWidget.CalendarMode.Week week = (BookingChooseTimeCalendarWidget.CalendarMode.Week)mode;
            // A week runs from the mode's start date to six days later: a Wednesday start gives
            // Wednesday through the following Tuesday.
            widget.startDayOfWeek = week.startDate.getDayOfWeek();
            widget.weekEndDate = week.startDate.plusDays(6L);
            CalendarView weekCalendar = widget.weekCalendar;
            Intrinsics.checkNotNullExpressionValue(endMonth, "endMonth");
            weekCalendar.setup(startMonth, endMonth, widget.firstDayOfWeek());
            FrameLayout weekContainer = (FrameLayout)widget.binding.weekContainer;
            Intrinsics.checkNotNullExpressionValue(weekContainer, "binding.weekContainer");
            ConstraintLayout monthContainer = widget.binding.monthContainer;
            Intrinsics.checkNotNullExpressionValue(monthContainer, "binding.monthContainer");
            // Switches from the month container to the week container, using the week calendar's
            // height as the target.
            widget.animateCalendarSwitch(weekContainer, monthContainer, widget.getWeekCalendarHeight());
         }
      }
      // Mode classes are compared, not values. Moving from one Week to a Week with another start
      // date sets the calendar up again above but takes the else branch, so the scroll is not
      // animated. On the first bind previousMode is null, the classes differ, and the animated
      // branch runs.
      if (!Intrinsics.areEqual(previousMode != null ? previousMode.getClass() : noClass, mode.getClass())) {
         if (mode instanceof BookingChooseTimeCalendarWidget.CalendarMode.Month) {
            widget.scrollToMonth(CalendarExtensions.yearMonthOf(selectedDate), true);
            widget.selectDate(widget.monthCalendar, selectedDate);
         } else if (mode instanceof BookingChooseTimeCalendarWidget.CalendarMode.Week) {
            widget.scrollToWeek(selectedDate, true);
            widget.selectDate(widget.weekCalendar, selectedDate);
         }
      } else {
         // With the same kind of mode as before, both calendars scroll without animation and get
         // the selection, so the hidden calendar stays in step.
         widget.scrollToMonth(CalendarExtensions.yearMonthOf(selectedDate), false);
         widget.selectDate(widget.monthCalendar, selectedDate);
         widget.scrollToWeek(selectedDate, false);
         widget.selectDate(widget.weekCalendar, selectedDate);
      }
      // Kept on the widget so later binds and day rendering see the current selection.
      widget.selectedDate = selectedDate;
      Set previousDays = widget.days;
      // Refresh the days that are new since the last bind
      if (previousDays != null && !Intrinsics.areEqual(previousDays, days)) {
         // On the first bind widget.days is null, so nothing is refreshed. SetsKt.minus keeps days
         // that are in the new set but not the old: old {A, B} and new {B, C} notify only C, and
         // A, found only in the old set, is not notified.
         Set oldDays = widget.days;
         Intrinsics.checkNotNull(oldDays);
         for (Iterator iterator = SetsKt.minus(days, oldDays).iterator(); iterator.hasNext();) {
            DayState day = (DayState)iterator.next();
            widget.notifyDateChanged(widget.weekCalendar, day.getDate());
            widget.notifyDateChanged(widget.monthCalendar, day.getDate());
         }
      }
      // Saved so the next bind can compute its difference against it.
      widget.days = days;
      return Unit.INSTANCE;
   }
}
