/*
 * Initializes the calendar-widget view holder for choosing a booking time. It runs once per
 * holder: it wires the widget's listener, stores the shop's time zone on the widget, and binds the
 * week and month calendars with the same day binder, decorator and five style delegates. A
 * DateItemClickHandler routes header clicks to onMonthClick and date clicks to onDateSelected.
 * Last, it registers a CalendarStateUpdater that pushes the item's days, selected date and mode
 * into the widget on each bind. That updater reads shopZoneId, so the zone must be set here before
 * any bind.
 */
package app.booking.ui;

import com.privovik.resources.Color;
import com.privovik.resources.Image;
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

import app.calendar.adapter.CalendarDelegate;
import app.calendar.days.ArrowDecoration;
import app.calendar.days.ArrowRenderer;
import app.calendar.days.DayBackgroundStyler;
import app.calendar.days.DayBinder;
import app.calendar.days.DayCellBinder;
import app.calendar.days.DayCellRenderer;
import app.calendar.days.DayContainerFactory;
import app.calendar.days.DayDecorator;
import app.calendar.days.DayHighlighter;
import app.calendar.days.DayTextStyler;
import app.calendar.days.MonthHandler;
import app.calendar.days.SelectedDayBinder;
import app.calendar.days.SelectedDayRenderer;
import app.calendar.days.WeekDayHandler;
import app.calendar.delegates.ColorStyleProvider;
import app.calendar.delegates.DayTextRenderer;
import app.calendar.delegates.DisabledDayRenderer;
import app.calendar.delegates.StyledDelegate;
import app.calendar.delegates.TextColorProvider;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.CalendarWidgetBinding;

import java.time.LocalDate;
import java.time.ZoneId;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarDateAdapterDelegate extends Lambda implements Function1 {
   public final BookingChooseTimeCalendarWidget.OnCalendarListener onCalendarListener;
   /**
    * The shop's time zone; it is stored on the widget and handed to the day decorator.
    */
   public final ZoneId zoneId;
   /**
    * Called when a calendar header item is clicked.
    */
   public final Function0<Unit> onMonthClick;
   /**
    * Receives the date of a clicked date, day or week item.
    */
   public final Function1<LocalDate, Unit> onDateSelected;

   public CalendarDateAdapterDelegate(BookingChooseTimeCalendarWidget.OnCalendarListener onCalendarListener, ZoneId zoneId, Function0<Unit> onMonthClick, Function1<? super LocalDate, Unit> onDateSelected) {
      super(1);
      this.onCalendarListener = onCalendarListener;
      this.zoneId = zoneId;
      this.onMonthClick = onMonthClick;
      this.onDateSelected = (Function1<LocalDate, Unit>)onDateSelected;
   }

   @Override
   public Object invoke(Object holderArg) {
      AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)holderArg;
      Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
      ((CalendarWidgetBinding)holder.getBinding()).root.setOnCalendarListener(this.onCalendarListener);
      ((CalendarWidgetBinding)holder.getBinding()).root.setNestedScrollingEnabled(false);
      BookingChooseTimeCalendarWidget widget = ((CalendarWidgetBinding)holder.getBinding()).root;
      ZoneId shopZoneId = this.zoneId;
      // Header items call onMonthClick; date, day and week items call onDateSelected with the
      // clicked date.
      DateItemClickHandler clickHandler = new DateItemClickHandler(this.onMonthClick, this.onDateSelected);
      Objects.requireNonNull(widget);
      Intrinsics.checkNotNullParameter(shopZoneId, "shopZoneId");
      // Must be set before the first bind: CalendarStateUpdater throws an uninitialized-property
      // exception if shopZoneId is still null when it sets up the calendars.
      widget.shopZoneId = shopZoneId;
      DayContainerFactory containerFactory = DayContainerFactory.INSTANCE;
      DayBinder dayBinder = new DayBinder(widget, clickHandler);
      DayDecorator dayDecorator = new DayDecorator(shopZoneId, new WeekDayHandler(widget), new MonthHandler(widget), new DayHighlighter(widget), new DayTextStyler(widget), new DayBackgroundStyler(widget));
      // Each of the five delegates pairs a renderer with its style source; the list built from
      // this array is shared by both calendars.
      CalendarDelegate[] delegates = new CalendarDelegate[5];
      // Disabled days take the disabledControlColor resource.
      Color.ResColor disabledColor = new Color.ResColor(com.privovik.SquireMOTW.R.color.disabledControlColor);
      ColorStyleProvider disabledStyle = new ColorStyleProvider(disabledColor);
      delegates[0] = new StyledDelegate<>(new DisabledDayRenderer(), disabledStyle);
      SelectedDayBinder selectedDayBinder = SelectedDayBinder.INSTANCE;
      delegates[1] = new StyledDelegate<>(new SelectedDayRenderer(), selectedDayBinder);
      DayCellBinder dayCellBinder = DayCellBinder.INSTANCE;
      delegates[2] = new StyledDelegate<>(new DayCellRenderer(), dayCellBinder);
      // Plain day text uses the bookingChooseTimeDayTextDefault color.
      Color.ResColor textColor = new Color.ResColor(com.privovik.SquireMOTW.R.color.bookingChooseTimeDayTextDefault);
      TextColorProvider textColorProvider = new TextColorProvider(textColor);
      delegates[3] = new StyledDelegate<>(new DayTextRenderer(), textColorProvider);
      // The arrow delegate draws the bottom-arrow background drawable.
      Image.ResImage arrowImage = new Image.ResImage(com.privovik.SquireMOTW.R.drawable.background_booking_choose_time_arrow_bottom);
      ArrowDecoration arrowDecoration = new ArrowDecoration(arrowImage);
      delegates[4] = new StyledDelegate<>(new ArrowRenderer(), arrowDecoration);
      List delegateList = CollectionsKt.listOf(delegates);
      // Both calendars get the same container factory, binder, decorator and delegate list, so
      // week and month views render days and handle clicks alike.
      widget.bindDays(widget.weekCalendar, containerFactory, dayBinder, dayDecorator, delegateList);
      widget.bindDays(widget.monthCalendar, containerFactory, dayBinder, dayDecorator, delegateList);
      // Runs on every later bind of this holder to sync the widget with the bound item.
      holder.bind(new CalendarStateUpdater(holder));
      return Unit.INSTANCE;
   }
}
