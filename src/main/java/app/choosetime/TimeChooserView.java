/*
 * Drives the choose-time screen. The constructor wires the calendar, the times grid and the
 * buttons, and the calendar listeners in this package push Events into one relay that observers
 * reach through subscribe. State comes back through accept, which redraws the processing
 * indicator, calendar selection, month header, time list and empty-state hint, then stores the
 * state in lastState. SelectedStateProvider hands the day binder that stored state, which is null
 * until accept has run once.
 */
package app.choosetime;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.addcard.ClickDispatcher;
import app.addtip.TipClickListener;
import app.choosetime.AppointmentContract.Event;
import app.choosetime.AppointmentContract.ViewState;
import app.reschedule.ViewClickListener;
import app.viewbinding.RibChooseTimeBinding;

import calendar.CalendarDayAdapter;
import app.choosetime.MonthHeaderBinder;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.kizitonwose.calendarview.utils.Size;

import io.reactivex.functions.Consumer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;

import com.jakewharton.rxrelay2.PublishRelay;
import com.badoo.ribs.core.Node;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import ui.appointments.AppointmentAdapter;
import ui.appointments.HeaderSpacingDecoration;
import ui.appointments.ListItem;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class TimeChooserView implements AppointmentContract, ObservableSource<Event>, Consumer {
    /**
     * Written only at the end of accept, so while accept runs it still holds the previous state
     * for the change checks.
     */
    public ViewState lastState;
    public final RibChooseTimeBinding binding;
    public final PublishRelay<Event> events;
    public final ViewGroup root;
    public final DateTimeFormatter monthFormatter;
    public final DateTimeFormatter dayFormatter;
    public final AppointmentAdapter adapter;

    // Bit 2 of defaults means no relay was passed and a new one is created.
    public TimeChooserView(RibChooseTimeBinding binding, PublishRelay<Event> relay, int defaults) {
        PublishRelay<Event> eventRelay = (defaults & 2) != 0 ? PublishRelay.create() : relay;
        this.binding = binding;
        this.events = eventRelay;
        root = binding.getRoot();
        monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy");
        dayFormatter = DateTimeFormatter.ofPattern("M/d");
        binding.recyclerView.addItemDecoration(new HeaderSpacingDecoration());
        SlotSelectionListener slotSelectionListener = new SlotSelectionListener(this);
        adapter = new AppointmentAdapter(slotSelectionListener);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        Context context = ViewUtils.getContext(binding);
        // Three spans per row; TimeSpanSizeLookup makes some item types span the whole row and the
        // rest take one span each, giving three time slots side by side.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new TimeSpanSizeLookup(this));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.inputField.setOnClickListener(new TipClickListener(binding.toCalendarForm(), this, 8));
        ScrollListenerWhileAttached.register(binding.scrollContainer, new AppBarElevationListener(binding));
        binding.closeButton.setOnClickListener(new ViewClickListener(this, 9));
        binding.nextTime.setOnClickListener(new ClickDispatcher(this, 2));

        // Set up calendar
        YearMonth currentMonth = YearMonth.now();
        // The calendar runs from the current month up to twelve months ahead.
        YearMonth endMonth = currentMonth.plusMonths(12L);
        // The first day of each week row follows the device locale.
        DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
        binding.calendar.setup(currentMonth, endMonth, firstDayOfWeek);
        binding.calendar.scrollToMonth(currentMonth);
        binding.headerText.setText(monthFormatter.format(currentMonth));
        // Each day cell is one seventh of the full screen width in pixels, with integer division
        // dropping the remainder; a 1080-pixel-wide screen gives 154 pixels per cell, leaving 2
        // pixels unused.
        int dayWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 7;
        int dayHeight = ViewUtils.getContext(binding).getResources()
                .getDimensionPixelSize(R.dimen.calendar_day_height);
        binding.calendar.setDaySize(new Size(dayWidth, dayHeight));

        binding.calendar.setMonthScrollListener(new MonthScrollListener(this));
        binding.calendar.setDayBinder(new CalendarDayAdapter(new SelectedStateProvider(this), new DateSelectListener(this)));
        binding.calendar.setMonthHeaderBinder(new MonthHeaderBinder());
        LocalDate today = LocalDate.now();
        // Emitted after all listeners are set; a PublishRelay does not replay, so this reaches
        // only observers already subscribed to a relay that was passed in.
        events.accept(new Event.AppointmentDateSelected(today));
    }

    @Override
    public ViewGroup getAndroidView() {
        return root;
    }

    @Override
    public void accept(Object o) {
        ViewState vm = (ViewState) o;
        // The indicator shows while either flag is set.
        binding.processingIndicator.setLoading(vm.loading || vm.processing);
        // Null-safe comparison: on the first state lastState is null, so any non-null selected
        // date counts as a change.
        if (!Objects.equals(lastState == null ? null : lastState.selectedDate, vm.selectedDate)) {
            if (lastState != null) {
                LocalDate previousDate = lastState.selectedDate;
                if (previousDate != null) {
                    // The previously selected cell is redrawn as well, so its highlight is cleared
                    // rather than left on the old day.
                    binding.calendar.notifyDateChanged(previousDate);
                }
            }
            LocalDate selectedDate = vm.selectedDate;
            binding.calendar.notifyDateChanged(selectedDate);
            binding.calendar.scrollToDate(selectedDate);
        }
        // The header is rewritten when there was no earlier visible month or when it differs from
        // the new month; an unchanged month leaves the text as it is.
        YearMonth lastMonth = lastState == null ? null : lastState.getVisibleMonth();
        if (lastMonth != null && !Objects.equals(lastMonth, vm.month)) {
            binding.headerText.setText(monthFormatter.format(vm.month));
        } else if ((lastState == null ? null : lastState.getVisibleMonth()) == null) {
            binding.headerText.setText(monthFormatter.format(vm.month));
        }
        List<ListItem> items = vm.items;
        adapter.items = items;
        // The list is replaced as a whole, so every row is rebound rather than animated item by
        // item.
        adapter.notifyDataSetChanged();
        // Posting runs CalendarUpdateRunnable later on the UI thread instead of inside this call.
        binding.calendar.post(new CalendarUpdateRunnable(this, 0));

        // Ordinal 1 is the "no time on the selected day" state, 2 and 3 show a further/error hint.
        int ordinal = vm.emptyState.ordinal();
        if (ordinal == 1) {
            // The selected date is shown as month and day numbers without padding, and only this
            // case offers the next-time button.
            String text = ViewUtils.getFormattedString(binding, R.string.no_available_times_on,
                    new Object[]{vm.selectedDate.format(dayFormatter)});
            binding.noTimeHint.setText(text);
            binding.noTimeHint.setVisibility(View.VISIBLE);
            binding.nextTime.setVisibility(View.VISIBLE);
        } else if (ordinal == 2 || ordinal == 3) {
            // Ordinals 2 and 3 share this branch; the text is the further hint for
            // SHOW_NO_TIME_FURTHER and the error hint otherwise, and the next-time button stays
            // hidden.
            String text = ViewUtils.getString(binding,
                    vm.emptyState == ViewState.ButtonVisibility.SHOW_NO_TIME_FURTHER
                            ? R.string.no_available_times_further
                            : R.string.no_available_times_error);
            binding.noTimeHint.setText(text);
            binding.noTimeHint.setVisibility(View.VISIBLE);
            binding.nextTime.setVisibility(View.GONE);
        } else {
            // Any other ordinal, including 0, hides both the hint and the button.
            binding.noTimeHint.setVisibility(View.GONE);
            binding.nextTime.setVisibility(View.GONE);
        }
        // Stored last so the comparisons above see the prior state.
        lastState = vm;
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        return root;
    }

    @Override
    public void subscribe(Observer<? super Event> observer) {
        // Observers attach straight to the relay, so they receive the events the listeners push
        // into it.
        events.subscribe(observer);
    }

    /**
     * Ignores its input and hands back the shared ChooseTimeViewFactoryFn instance.
     */
    public static final class VoidResultMapper implements AppointmentContract.EventHandler {
        @Override
        public Object invoke(Object o) {
            Void v = (Void) o;
            return ChooseTimeViewFactoryFn.INSTANCE;
        }
    }
}
