/*
 * Shows the booking time picker as two RecyclerViews in one fragment. One holds the calendar,
 * times grid and next-available items. The other holds a notice for an unavailable time or day,
 * followed by alternative barbers and dates. onViewCreated registers each list's item delegates
 * once, and their callbacks only dispatch actions to the selection store. render rebuilds both
 * item lists from each new state, decides which list should be visible, and cross-fades between
 * them with a coroutine job that the next render cancels before starting its own.
 */
package app.booking.choosetime

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.booking.calendar.DayStatus
import app.booking.ui.BookingChooseTimeCalendarItem
import app.booking.ui.BookingTimesUnavailableDayItem
import app.booking.ui.BookingTimesUnavailableSlotItem
import app.booking.ui.DefaultSpacingItem
import app.booking.ui.alternativeBarbersAdapterDelegate
import app.booking.ui.alternativeDatesAdapterDelegate
import app.booking.ui.alternativesEmptyAdapterDelegate
import app.booking.ui.alternativesHeaderAdapterDelegate
import app.booking.ui.alternativesTitleAdapterDelegate
import app.booking.ui.calendarAdapterDelegate
import app.booking.ui.calendarLoadingAdapterDelegate
import app.booking.ui.nextAvailableAdapterDelegate
import app.booking.ui.timesGridAdapterDelegate
import app.booking.ui.timesHeaderAdapterDelegate
import app.booking.ui.timesLoadingAdapterDelegate
import app.booking.ui.unavailableDayAdapterDelegate
import app.booking.ui.unavailableTimeSlotAdapterDelegate
import money.fragmentLifecycleVar
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.resources.Text
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.times.DayInfo
import com.privovik.squire.databinding.FragmentBookingChooseTimeBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelectionViewModel
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toothpick.config.Module

/**
 * State, actions and deps are all typed by BookingChooseTimeSelection, and the layout passed here
 * is the view that binding later binds through requireView().
 */
class BookingChooseTimeFragment :
    EffektFragment<BookingChooseTimeSelection.State, BookingChooseTimeSelection.Action, BookingChooseTimeSelection.Deps>(
        R.layout.fragment_booking_choose_time
    ) {

    companion object {
        /**
         * One 100 ms value drives the time-slot animator's duration, both alpha animations of a
         * list switch and the delay before the faded list is hidden, so the hide lands as the fade
         * ends.
         */
        private const val ANIM_FADE_IN_TIME = 100L

        /** The args property, under which the args are stored in the fragment's arguments. */
        @JvmField
        val propertyRefs: Array<KProperty<*>> = arrayOf(BookingChooseTimeFragment::selectionArgs)
    }

    /**
     * Always returns false, whatever the device.
     */
    override fun isTabletLayout(): Boolean = false

    /**
     * Created on first access without synchronization, so it must only be touched from the main
     * thread; ViewModelProvider hands back the same stored instance for this fragment on later
     * gets.
     */
    private val viewModel: BookingChooseTimeSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this))
            .get(BookingChooseTimeSelectionViewModel::class.java)
    }

    /** The args' delegate: ActionHandler sets the args and ArgsModule reads them through it. */
    @JvmField
    val chooseTimeSelectionArgs = FragmentArgumentProperty<BookingChooseTimeSelectionArgs>()

    /**
     * Every read goes through the delegate with propertyRefs[0], the same property reference the
     * companion exposes, and casts the result to the args type.
     */
    private val selectionArgs: BookingChooseTimeSelectionArgs
        get() = chooseTimeSelectionArgs.getValue(this, propertyRefs[0]) as BookingChooseTimeSelectionArgs

    /**
     * Returns the lazily created instance, so the first call to this method is what builds the
     * view model.
     */
    override fun viewModel(): StoreViewModel<*, *, *> = viewModel

    /**
     * A reset from the base fragment is turned into a Retry action rather than handled locally.
     */
    override val onResetAction: () -> Unit = {
        dispatch(BookingChooseTimeSelection.Action.Retry)
    }

    /**
     * The result is a one-element array holding only ArgsModule bound to this fragment.
     */
    override fun provideModules(): Array<Module> = arrayOf<Module>() + ArgsModule(this)

    /**
     * Registers delegates and callbacks once per view; the lists stay empty until render supplies
     * items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding binds requireView(), so it is only read here, after super has run and the view
        // exists.
        val contentBinding = binding

        contentBinding.timesContent.run {
            // Default item animations are switched off; list switches are animated by render
            // through alpha instead.
            itemAnimator = null
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
        }

        // The calendar delegate receives the shop's time zone from the args rather than the
        // device's zone.
        val shopTimeZone = selectionArgs.shop.timeZone
        val calendarListener =
            object : BookingChooseTimeCalendarWidget.OnCalendarListener {
                // Clearing the calendar selection has no action of its own and reloads through
                // Refresh.
                override fun onSelectionCleared() {
                    dispatch(BookingChooseTimeSelection.Action.Refresh)
                }

                override fun onMonthChanged(yearMonth: YearMonth) {
                    dispatch(BookingChooseTimeSelection.Action.OnVisibleMonthUpdated(yearMonth))
                }
            }

        val onDateSelected: (LocalDate) -> Unit = {
            dispatch(BookingChooseTimeSelection.Action.OnDateClicked(it))
        }
        val onBack = { dispatch(BookingChooseTimeSelection.Action.Back) }
        val onTimeClicked: (LocalDate, LocalTime) -> Unit = { date, time ->
            dispatch(BookingChooseTimeSelection.Action.OnTimeClicked(date, time))
        }
        val onSelectNext: (LocalDate) -> Unit = {
            dispatch(BookingChooseTimeSelection.Action.SelectNextAvailableTimeAfterDate(it))
        }
        contentBinding.timesContent.addDelegates(
            calendarLoadingAdapterDelegate(),
            calendarAdapterDelegate(calendarListener, shopTimeZone, onBack, onDateSelected),
            timesHeaderAdapterDelegate(),
            timesLoadingAdapterDelegate(),
            timesGridAdapterDelegate(timeSlotsAnimator!!, onTimeClicked),
            nextAvailableAdapterDelegate(onSelectNext)
        )

        // The alternatives list gets the same RecyclerView setup; its callbacks deselect the
        // unavailable slot or day, or pick an alternative date or barber.
        contentBinding.alternativeTimesContent.let {
            it.itemAnimator = null
            it.isNestedScrollingEnabled = true
            it.setHasFixedSize(true)
            val onTimeSlotDeselected: (LocalDateTime) -> Unit = { time ->
                dispatch(
                    BookingChooseTimeSelection.Action.OnTimeDeselected(time)
                )
            }
            val onDayDeselected: (LocalDate) -> Unit = { date ->
                dispatch(
                    BookingChooseTimeSelection.Action.OnDateDeselected(date)
                )
            }
            val onAlternativeDateClicked: (LocalDate) -> Unit = { date ->
                dispatch(BookingChooseTimeSelection.Action.OnAlternativeDateClicked(date))
            }
            val onAlternativeBarberClicked: (Barber) -> Unit = { barber ->
                dispatch(BookingChooseTimeSelection.Action.OnAlternativeBarberClicked(barber))
            }
            val onAlternativeBarberInfoClicked: (Barber) -> Unit = { barber ->
                dispatch(BookingChooseTimeSelection.Action.OnAlternativeBarberInfoClicked(barber))
            }
            it.addDelegates(
                unavailableTimeSlotAdapterDelegate(onTimeSlotDeselected),
                unavailableDayAdapterDelegate(onDayDeselected),
                alternativesHeaderAdapterDelegate(),
                alternativesTitleAdapterDelegate(),
                alternativeDatesAdapterDelegate(onAlternativeDateClicked),
                alternativesEmptyAdapterDelegate(),
                alternativeBarbersAdapterDelegate(
                    onAlternativeBarberClicked,
                    onAlternativeBarberInfoClicked
                )
            )
        }
    }

    /**
     * The factory calls requireView(), so reading binding before the view exists or after it is
     * gone throws IllegalStateException.
     */
    val binding: FragmentBookingChooseTimeBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentBookingChooseTimeBinding.bind(fragment.requireView())
    }

    /**
     * Built anew on each read from binding, so it too needs a live view.
     */
    override val scrollableViews: List<View> get() =
        listOf(binding.timesContent, binding.alternativeTimesContent)

    /**
     * Holds the running list-switch coroutine; render cancels it before launching another, and
     * clearing with the lifecycle also cancels it, so at most one switch runs.
     */
    private var contentAnimationJob: Job? by fragmentLifecycleVar(onClear = { job: Job -> job.cancel() })

    /**
     * A 0 to 1 float animator lasting ANIM_FADE_IN_TIME that is handed to the times grid delegate;
     * clearing with the lifecycle cancels it.
     */
    val timeSlotsAnimator: ValueAnimator? by fragmentLifecycleVar(
        onClear = { animator: ValueAnimator -> animator.cancel() }
    ) {
        ValueAnimator
            .ofFloat(0f, 1f)
            .setDuration(ANIM_FADE_IN_TIME)
            .apply {
                addListener(AnimatorEndListener(this@BookingChooseTimeFragment))
            }
    }

    /**
     * Builds selectionItems for timesContent and availabilityItems for alternativeTimesContent,
     * and availabilityItems being non-null decides which list is shown.
     */
    override fun render(state: BookingChooseTimeSelection.State) {
        // Set only in the first branch below, and it makes timesContent scroll back to the top
        // once its items are added.
        var hasContentChanged = false
        val markContentChanged = { hasContentChanged = true }

        var selectionItems = ArrayList<Any>()
        // With no day infos or no selected date, the list is a spacing item followed by calendar
        // items built from state.calendarInfo.
        if (state.dayInfos == null || state.calendarInfo.selectedDate == null) {
            markContentChanged()
            selectionItems.add(DefaultSpacingItem.INSTANCE)
            selectionItems.addAll(
                BookingTimeUtils.buildCalendarItems(state.calendarInfo, state)
            )
        } else {
            // An unavailable day keeps showing the calendar it was picked from
            val info = state.selectedSlot?.let { selectedSlot ->
                if (selectedSlot is BookingChooseTimeSelection.State.SelectedSlot.UnavailableDaySlot) {
                    // For an unavailable day, the calendar and grid are built from the calendar
                    // info kept on the slot.
                    selectedSlot.previousCalendarInfo
                } else {
                    state.calendarInfo
                }
            } ?: state.calendarInfo
            // The branch check only proves that state.calendarInfo has a selected date, so
            // previousCalendarInfo must carry one too or this line throws.
            val selectedDate = info.selectedDate!!

            val mode = info.mode
            // The calendar item receives a set of day statuses, the selected date and the widget
            // mode converted from the state mode; for example, Mode.Week(firstVisibleDay) becomes
            // CalendarMode.Week(firstVisibleDay).
            selectionItems.add(
                BookingChooseTimeCalendarItem(
                    state.dayInfos!!.mapTo(HashSet()) { calendarDay ->
                        val day = calendarDay.day
                        // The when is used as the mapped value, so it must stay exhaustive, and a
                        // new DayStatus constant will not compile until it is mapped here.
                        when (calendarDay.dayType) {
                            // Only workdays carry their availability; OutsideBookRange becomes
                            // Booked and DayOff becomes Closed, each holding just the day.
                            api.availability.DayStatus.Workday -> DayStatus.Available(
                                day,
                                calendarDay.availability
                            )

                            api.availability.DayStatus.OutsideBookRange -> DayStatus.Booked(day)
                            api.availability.DayStatus.DayOff -> DayStatus.Closed(day)
                        }
                    },
                    selectedDate,
                    when (mode) {
                        is BookingChooseTimeSelection.State.CalendarInfo.Mode.Month ->
                            BookingChooseTimeCalendarWidget.CalendarMode.Month(mode.visibleMonth)

                        is BookingChooseTimeSelection.State.CalendarInfo.Mode.Week ->
                            BookingChooseTimeCalendarWidget.CalendarMode.Week(mode.firstVisibleDay)
                    }
                )
            )
            // The grid items come from the same info that fed the calendar, which may be the
            // previous calendar for an unavailable day.
            selectionItems.addAll(
                BookingTimeUtils.buildCalendarItems(info, state)
            )
        }

        // Non-null only when a slot is selected, day infos and a selected date exist, and the slot
        // is an unavailable time or day; in every other case it is null and the times list stays
        // shown.
        val availabilityItems = state.selectedSlot?.let { selectedSlot ->
            if (state.dayInfos != null && state.calendarInfo.selectedDate != null) when {
                // The notice names the state's barber, either the any-barber string or the
                // barber's short name, while alternatives are narrowed to the resolved date and to
                // the effective barber only when that is a specific barber.
                selectedSlot is BookingChooseTimeSelection.State.SelectedSlot.UnavailableTimeSlot -> {
                    ArrayList<Any>().also { availabilityItems ->
                        val selectedBarber = state.barberInfo
                        val selectedBarberText = when (selectedBarber) {
                            is SelectedBarberInfo.AnyBarber -> Text.ResText(R.string.booking_cart_any_barber)

                            is SelectedBarberInfo.WithBarber -> Text.PlainText(selectedBarber.barber.name.shortName)
                        }
                        availabilityItems.add(
                            BookingTimesUnavailableSlotItem(
                                selectedSlot.primaryDateTime,
                                selectedBarberText,
                                Text.LocalDateText(
                                    selectedSlot.primaryDateTime,
                                    R.string.choose_time_times_unavailable_time_slot_format
                                )
                            )
                        )
                        availabilityItems.addAll(
                            BookingTimeUtils.buildAlternatives(
                                titleRes = Text.ResText(
                                    R.string.choose_time_alternatives_barbers_title,
                                    listOf(
                                        Text.LocalDateText(
                                            selectedSlot.primaryDateTime,
                                            R.string.choose_time_alternatives_for_time_slot_barbers_title_format
                                        )
                                    )
                                ),
                                alternativeBarbers = selectedSlot.alternativeBarbers,
                                alternativeDatesTitleRes =
                                Text.LocalDateText(
                                    selectedSlot.primaryDateTime,
                                    R.string.choose_time_alternatives_for_time_slot_date_title
                                ),
                                alternativeDates = selectedSlot.alternativeDates,
                                date = selectedSlot.resolvedDateTime.toLocalDate(),
                                barber = (selectedSlot.effectiveBarberInfo as? SelectedBarberInfo.WithBarber)?.barber
                            )
                        )
                    }
                }

                // The notice text depends on why the day is unavailable, and alternatives are
                // built with no date or barber filter.
                selectedSlot is BookingChooseTimeSelection.State.SelectedSlot.UnavailableDaySlot -> {
                    ArrayList<Any>().also { availabilityItems ->
                        val selectedBarber = state.barberInfo
                        val selectedBarberText = when (selectedBarber) {
                            is SelectedBarberInfo.AnyBarber -> Text.ResText(R.string.booking_cart_any_barber)

                            is SelectedBarberInfo.WithBarber -> Text.PlainText(selectedBarber.barber.name.shortName)
                        }
                        availabilityItems.add(
                            BookingTimesUnavailableDayItem(
                                day = selectedSlot.primaryDate,
                                barber = selectedBarberText,
                                text = when (selectedSlot.type) {
                                    BookingChooseTimeSelection.State.SelectedSlot.UnavailableDaySlot.UnavailableReason.OutsideBookRange -> Text.LocalDateText(
                                        selectedSlot.primaryDate,
                                        R.string.choose_time_times_unavailable_day_range_format
                                    )

                                    BookingChooseTimeSelection.State.SelectedSlot.UnavailableDaySlot.UnavailableReason.DayOff -> Text.LocalDateText(
                                        selectedSlot.primaryDate,
                                        R.string.choose_time_times_unavailable_day_off_format
                                    )
                                }
                            )
                        )
                        // The dates title uses the slot's primary barber, not the barber in the
                        // state; with any barber it names any barber.
                        val barber = (selectedSlot.primaryBarberInfo as? SelectedBarberInfo.WithBarber)?.barber
                        // The title uses the normalized first name and falls back to the full
                        // name; it is null when the primary barber is not a specific one, and the
                        // any-barber title is then used below.
                        val barberText = barber?.let {
                            Text.ResText(
                                R.string.choose_time_alternatives_for_day_slot_date_title,
                                listOf(Text.PlainText(it.name.normalizedFirstName ?: it.name.fullName))
                            )
                        }
                        availabilityItems.addAll(
                            BookingTimeUtils.buildAlternatives(
                                titleRes = Text.ResText(
                                    R.string.choose_time_alternatives_barbers_title,
                                    listOf(
                                        Text.LocalDateText(
                                            selectedSlot.primaryDate,
                                            R.string.choose_time_alternatives_for_day_slot_barbers_title_format
                                        )
                                    )
                                ),
                                alternativeBarbers = selectedSlot.alternativeBarbers,
                                alternativeDatesTitleRes = barberText ?: Text.ResText(
                                    R.string.choose_time_alternatives_for_day_slot_date_title,
                                    listOf(Text.ResText(R.string.booking_cart_any_barber))
                                ),
                                alternativeDates = selectedSlot.alternativeDates,
                                date = null,
                                barber = null
                            )
                        )
                    }
                }

                else -> null
            } else null
        }

        // Copied into a val so that the callback passed to addItems captures a fixed value.
        val contentChanged = hasContentChanged
        // True means the alternatives list should be the visible one.
        val isSwitchImminent = (availabilityItems != null)
        binding.run {
            // When neither list is visible, as on the first render, visibility and alpha are set
            // directly with no animation.
            if (timesContent.visibility != View.VISIBLE
                && alternativeTimesContent.visibility != View.VISIBLE
            ) {
                timesContent.run {
                    isVisible = !isSwitchImminent
                    alpha = if (isSwitchImminent) 0f else 1f
                }
                alternativeTimesContent.run {
                    isVisible = isSwitchImminent
                    alpha = if (isSwitchImminent) 1f else 0f
                }
            }
            val timesShownIsNext = timesContent.isVisible
            val altTimesShownIsNext = alternativeTimesContent.isVisible
            // True when the times list should be the visible one.
            val slotFlag = !isSwitchImminent
            // Animate only when the shown list doesn't already match the content
            // (while both show, a cross-fade runs: it goes to the times list when the alternatives' layout is suppressed; their items may come later)
            if (!(
                    (slotFlag == timesShownIsNext && isSwitchImminent == altTimesShownIsNext)
                        || (timesShownIsNext && altTimesShownIsNext && isSwitchImminent == !alternativeTimesContent.isLayoutSuppressed)
                    )
            ) {
                // Example: only timesContent is visible and a slot turns unavailable, so slotFlag
                // is false while timesShownIsNext is true, neither clause matches and the switch
                // runs; a repeat render during a fade to times finds alternatives
                // layout-suppressed and skips.
                val switchBinding = binding
                // The previous job is cancelled first so that its delayed hide cannot hide the
                // list this switch is showing.
                contentAnimationJob?.cancel()
                // Layout of the alternatives list is frozen while fading to times, and the skip
                // check above reads that state back.
                switchBinding.alternativeTimesContent.suppressLayout(slotFlag)
                // Both lists are made visible so that both can be seen during the cross-fade.
                switchBinding.timesContent.isVisible = true
                switchBinding.alternativeTimesContent.isVisible = true
                // Runs in the view lifecycle scope, so destroying the view also cancels the
                // pending hide.
                contentAnimationJob = viewLifecycleOwner.lifecycleScope.launch {
                    // Cross-fade from one list to the other, then hide the faded one
                    val shownList =
                        if (isSwitchImminent) switchBinding.alternativeTimesContent else switchBinding.timesContent
                    val hiddenList =
                        if (isSwitchImminent) switchBinding.timesContent else switchBinding.alternativeTimesContent
                    shownList.animate().alpha(1f).setDuration(ANIM_FADE_IN_TIME).start()
                    hiddenList.animate().alpha(0f).setDuration(ANIM_FADE_IN_TIME).start()
                    // Waits as long as the fade so that the list is hidden only once it is
                    // transparent.
                    delay(ANIM_FADE_IN_TIME)
                    hiddenList.isVisible = false
                }
            }
            // The callback passed along scrolls to the top only when render took the no-selection
            // branch.
            timesContent.addItems(selectionItems) {
                if (contentChanged) {
                    timesContent.scrollToPosition(0)
                }
            }
            // A null list becomes an empty one, so the alternatives list is emptied whenever no
            // unavailable slot is shown.
            alternativeTimesContent.addItems(availabilityItems.orEmpty(), null)
        }
    }
}
