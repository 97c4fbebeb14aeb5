/*
 * Renders a time-picking screen. The constructor wires up the calendar, a three-column grid of
 * time slots and the action buttons. Each ViewState later passed to accept redraws those views.
 * Button listeners, calendar day clicks and month scrolls all push Events into one PublishRelay,
 * and subscribe hands that relay to observers. accept compares each state with lastState, so it
 * redraws only the calendar days that changed and scrolls the calendar only on a real month
 * change. It then stores the state and posts a ScrollToSlotTask that keeps the checked slot clear
 * of the confirm button.
 */
package app.choosetime;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.addcard.ClickDispatcher;
import app.addtip.ActionClickListener;
import app.addtip.TipClickHandler;
import app.addtip.TipClickListener;
import ui.appointments.AppointmentAdapter;
import ui.appointments.HeaderSpacingDecoration;
import app.viewbinding.ScreenBinding;
import calendar.CalendarDayAdapter;
import app.choosetime.MonthHeaderBinder;
import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.SquareButton;
import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.DayOwner;
import app.ui.util.ComposeUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import com.jakewharton.rxrelay2.PublishRelay;
import app.reschedule.ViewClickListener;
import com.badoo.ribs.core.Node;

import java.util.Locale;
import java.util.Objects;
import com.kizitonwose.calendarview.utils.Size;

public final class AppointmentPicker implements AppointmentContract,
    ObservableSource<AppointmentContract.Event>, Consumer {

  public final ViewGroup root;
  public final ScreenBinding binding;
  public final PublishRelay<AppointmentContract.Event> events;
  /**
   * SlotSpanLookup also reads this adapter to decide how many grid columns each row takes.
   */
  public final AppointmentAdapter timesAdapter;
  public final DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy");
  public final DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern("M/d");
  /**
   * This is taken once, when the picker is built. It is handed to
   * ComposeUtils.restoreAfterMinimumDelay each time a state arrives that is not processing.
   */
  public long startTimeMillis = System.currentTimeMillis();
  /**
   * Null until the first accept call. It is the baseline that accept diffs against, and
   * SelectedDayProvider returns it to the calendar's day cells.
   */
  public AppointmentContract.ViewState lastState;

  public AppointmentPicker(ScreenBinding view,
      PublishRelay<AppointmentContract.Event> events, int defaultsMask) {

    this.binding = view;
    // bit 2 of the mask asks for a fresh relay instead of the given one
    this.events = (defaultsMask & 2) != 0 ? PublishRelay.create() : events;
    this.root = view.getRoot();
    binding.timesList.addItemDecoration(new HeaderSpacingDecoration());

    timesAdapter = new AppointmentAdapter(new TimeSlotClickListener(this));

    binding.timesList.setAdapter(timesAdapter);
    binding.timesList.setItemAnimator(new DefaultItemAnimator());

    // The grid has three spans. SlotSpanLookup gives rows of view type 0 or 1 all three, so they
    // fill a full row, and every other row one column.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(ViewUtils.context(view), 3, GridLayoutManager.VERTICAL, false);
    gridLayoutManager.setSpanSizeLookup(new SlotSpanLookup(this));
    binding.timesList.setLayoutManager(gridLayoutManager);

    binding.confirmButton.initialize();
    binding.confirmButton.setOnClickListener(new ActionClickListener(this, 13));
    binding.headerButton.setOnClickListener(new TipClickListener(this, view, 9));

    // special stuff for the toolbar.
    Resources resources = binding.timeScroll.getResources();
    final float padding = resources.getDimension(R.dimen.grid_3);
    final float toolbarElevation = resources.getDimension(R.dimen.app_bar_elevation);
    final float flatToolbarElevation = resources.getDimension(R.dimen.zero_elevation);

    // The three dimensions are read once here and handed to the listener attached to the scroll
    // view that holds the time list.
    ScrollListenerWhileAttached.register(binding.timeScroll,
        new ToolbarElevationListener(view, padding, toolbarElevation, flatToolbarElevation));

    view.toolbar.setNavigationOnClickListener(new ViewClickListener(this, 10));

    binding.nextTime.setOnClickListener(new ClickDispatcher(this, 3));

    binding.addRequest.setOnClickListener(v -> new WaitingListClickAction(this).invoke());

    YearMonth currentMonth = YearMonth.now();
    YearMonth endMonth = currentMonth.plusMonths(12);
    // The first day of the week follows the default locale, for example Sunday or Monday, so the
    // week layout changes with the device's region.
    DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    // The calendar covers the current month through twelve months later, thirteen months in all.
    binding.calendar.setup(currentMonth, endMonth, firstDayOfWeek);
    binding.monthLabel.setText(monthFormatter.format(currentMonth));

    // override calendar width so we fill our container and have no spacing
    int daySize = (Resources.getSystem().getDisplayMetrics().widthPixels / 7);
    int modifiedDayHeight =
        ViewUtils.context(view).getResources().getDimensionPixelSize(R.dimen.calendar_day_height);

    CalendarView c = binding.calendar;
    // The width is the screen width in pixels divided by 7 with integer division, so a 1080 px
    // screen gives 154 px cells and leaves 2 px over. The height comes from calendar_day_height
    // and is not tied to the width.
    c.setDaySize(new Size(daySize, modifiedDayHeight));
    binding.calendar.setMonthScrollListener(new MonthScrollHandler(this));

    // Day cells read the latest state through SelectedDayProvider, and day clicks go back into the
    // same relay through DateSelectListener2.
    binding.calendar.setDayBinder(new CalendarDayAdapter(new SelectedDayProvider(this),
        new DateSelectListener2(this)));

    binding.calendar.setMonthHeaderBinder(new MonthHeaderBinder());
    LocalDate date = LocalDate.now();
    // Today's date is sent as the first selection. A PublishRelay does not replay, so only
    // observers already subscribed to this relay receive it.
    this.events.accept(
        new AppointmentContract.Event.AppointmentDateSelected(date));
  }

  @Override public ViewGroup getAndroidView() {
    return root;
  }

  /**
   * The model is cast straight to ViewState.
   */
  @Override public void accept(Object model) {
    AppointmentContract.ViewState vm = (AppointmentContract.ViewState) model;
    binding.loaderPane.setLoading(vm.loading);
    binding.nextTime.setState(vm.loadingNextTime ? OutlineButton.State.Processing
        : OutlineButton.State.Idle);
    ViewUtils.setTextColorRes(binding.noTimeHint,
        vm.loadingNextTime ? R.color.tertiaryLabel : R.color.secondaryLabel);

    // While processing is set, the confirm button is hidden. Otherwise it is restored, with
    // startTimeMillis as the reference time.
    if (!vm.processing) {
      SquareButton confirmButton = binding.confirmButton;
      ComposeUtils.restoreAfterMinimumDelay(confirmButton, startTimeMillis);
    } else {
      SquareButton confirmButton = binding.confirmButton;
      confirmButton.hide(null);
    }

    // redraw the previously and the newly selected date
    if (!Objects.equals(lastState == null ? null : lastState.selectedDate, vm.selectedDate)) {
      // On the first state there is no earlier date to clear, so only the new one is redrawn.
      if (lastState != null) {
        LocalDate oldDate = lastState.selectedDate;
        CalendarView calendar = binding.calendar;

        calendar.notifyDateChanged(oldDate, DayOwner.THIS_MONTH);
      }

      LocalDate newDate = vm.selectedDate;
      CalendarView calendar = binding.calendar;

      calendar.notifyDateChanged(newDate, DayOwner.THIS_MONTH);
    }

    // The calendar scrolls only when a previous month exists and differs from the new one. With no
    // previous month, only the label is set. An unchanged month touches neither.
    if ((lastState == null ? null : lastState.month) != null
        && !Objects.equals(lastState == null ? null : lastState.month, vm.month)) {
      binding.calendar.scrollToMonth(vm.month);
      binding.monthLabel.setText(monthFormatter.format(vm.month));
    } else if ((lastState == null ? null : lastState.month) == null) {
      binding.monthLabel.setText(monthFormatter.format(vm.month));
    }

    // The whole list is replaced and every row rebinds, so there is no per-item diff or animation
    // here.
    timesAdapter.items = vm.items;
    timesAdapter.notifyDataSetChanged();
    // lastState is assigned only at the end of this method, so day cells see the new state through
    // SelectedDayProvider only if they bind after accept returns.
    binding.calendar.notifyCalendarChanged();

    // deal with empty days
    switch (vm.emptyState.ordinal()) {
      case 1:
        // dayFormatter prints month and day without padding, so the fifth day of month 3 shows as
        // 3/5.
        binding.noTimeHint.setText(ViewUtils.formatString(binding, R.string.no_available_times_on,
            vm.selectedDate.format(dayFormatter)));

        binding.noTimeHint.setVisibility(View.VISIBLE);
        binding.nextTime.setVisibility(View.VISIBLE);
        // The waiting-list block shows only in this branch, and only when the state allows it.
        binding.waitingListBlock.setVisibility(vm.waitingListAvailable ? View.VISIBLE : View.GONE);
        break;
      case 2:
      case 3:
        // Both cases share one layout. SHOW_NO_TIME_FURTHER gets the "further" text and the other
        // value gets the error text.
        String message =
            ViewUtils.getString(binding, vm.emptyState == AppointmentContract.ViewState.ButtonVisibility.SHOW_NO_TIME_FURTHER ?
                R.string.no_available_times_further : R.string.no_available_times_error);

        binding.noTimeHint.setText(message);
        binding.noTimeHint.setVisibility(View.VISIBLE);
        binding.nextTime.setVisibility(View.GONE);
        binding.waitingListBlock.setVisibility(View.GONE);
        break;
      default:
        // Any other state hides the hint, the next-time button and the waiting list together.
        binding.noTimeHint.setVisibility(View.GONE);
        binding.nextTime.setVisibility(View.GONE);
        binding.waitingListBlock.setVisibility(View.GONE);
    }

    // This is stored after rendering, so the comparisons above always see the state from the
    // previous call.
    lastState = vm;
    // The task runs 100 ms later so the list has had time to bind the new rows, since it looks up
    // the checked row's view holder.
    root.postDelayed(new ScrollToSlotTask(vm, this), 100);
  }

  @Override public ViewGroup getParentViewForChild(Node<?> target) {
    return root;
  }

  /**
   * Every event from the constructor and the listeners goes through this one relay.
   */
  @Override public void subscribe(Observer<? super AppointmentContract.Event> p0) {
    events.subscribe(p0);
  }

  /**
   * Whatever the event, invoke returns ChooseTimeBindingInflater.INSTANCE.
   */
  public static final class NoOpHandler implements AppointmentContract.EventHandler {
    @Override public Object invoke(Object event) {
      return ChooseTimeBindingInflater.INSTANCE;
    }
  }
}
