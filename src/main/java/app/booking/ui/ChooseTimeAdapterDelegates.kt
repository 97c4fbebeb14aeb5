package app.booking.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.list.ListItem2
import app.viewbinding.DualTextBinding
import app.viewbinding.BookingTimeListBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/*
 * The row delegates of the choose-time screen's two lists: the times list (calendar, times header,
 * time grid, next available time) and the alternatives list (unavailable slot or day, titles,
 * alternative dates and barbers, and their loading placeholders). Each one joins a binding factory,
 * an item match and a holder setup of this package.
 */

private val inflaterOfParent: (ViewGroup) -> LayoutInflater = { parent -> LayoutInflater.from(parent.context) }

private val timeList: (LayoutInflater, ViewGroup) -> BookingTimeListBinding =
    { inflater, parent -> BookingTimeListBinding.inflate(inflater, parent, false) }

/** One list row delegate from a binding factory, an item match and a holder setup. */
@Suppress("UNCHECKED_CAST")
private fun rowDelegate(
    binding: Any,
    on: Any,
    setup: Any,
): AdapterDelegate<List<ListItem2>> = adapterDelegateViewBinding<ListItem2, ListItem2, ViewBinding>(
    binding as (LayoutInflater, ViewGroup) -> ViewBinding,
    on as (ListItem2, List<ListItem2>, Int) -> Boolean,
    inflaterOfParent,
    setup as AdapterDelegateViewBindingViewHolder<ListItem2, ViewBinding>.() -> Unit,
)

/** The calendar's loading shimmer, shown (as DefaultSpacingItem) before the days are known. */
fun calendarLoadingAdapterDelegate(): AdapterDelegate<List<ListItem2>> =
    rowDelegate(CalendarLoadingBinder.instance, IsBarberItemPredicate(), CalendarLoadingDelegate.instance)

/** The month or week calendar; a tap on a day gives its date, the month title goes back. */
fun calendarAdapterDelegate(
    calendarListener: BookingChooseTimeCalendarWidget.OnCalendarListener,
    shopTimeZone: ZoneId,
    onBack: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
): AdapterDelegate<List<ListItem2>> = rowDelegate(
    CalendarViewFactory.INSTANCE,
    HeaderItemPredicate(),
    CalendarDateAdapterDelegate(calendarListener, shopTimeZone, onBack, onDateSelected),
)

/** The selected day's title and number of free times above the grid. */
fun timesHeaderAdapterDelegate(): AdapterDelegate<List<ListItem2>> =
    rowDelegate(BookingTimesHeaderBindingInflater.INSTANCE, CalendarItemPredicate(), AlternativeDatesDelegate.instance)

/** Placeholder cells while the selected day's times load. */
fun timesLoadingAdapterDelegate(): AdapterDelegate<List<ListItem2>> =
    rowDelegate(timeList, IsCalendarItemPredicate(), TimesGridDelegate2.INSTANCE)

/** The grid of the day's times; a tap gives the day and the time. */
fun timesGridAdapterDelegate(
    animator: ValueAnimator,
    onTimeClicked: (LocalDate, LocalTime) -> Unit,
): AdapterDelegate<List<ListItem2>> =
    rowDelegate(timeList, BookingItemMatcher(), TimesGridDelegate(animator, onTimeClicked))

/** The button that picks the next available time after the shown day. */
fun nextAvailableAdapterDelegate(onSelectNext: (LocalDate) -> Unit): AdapterDelegate<List<ListItem2>> =
    rowDelegate(timeList, AdditionalItemsMatcher(), NextAvailableDelegate(onSelectNext))

/** The card of the chosen time that can't be booked; a tap deselects it. */
fun unavailableTimeSlotAdapterDelegate(onDeselected: (LocalDateTime) -> Unit): AdapterDelegate<List<ListItem2>> =
    rowDelegate(
        UnavailableSlotBinderFactory.INSTANCE,
        { item: Any?, _: Any?, _: Any? -> item is BookingTimesUnavailableSlotItem },
        DateTimeSlotDelegate(onDeselected),
    )

/** The card of the chosen day that has no times; a tap deselects it. */
fun unavailableDayAdapterDelegate(onDeselected: (LocalDate) -> Unit): AdapterDelegate<List<ListItem2>> =
    rowDelegate(UnavailableSlotFactory.INSTANCE, UnavailableDayItemPredicate(), DateCardBinder(onDeselected))

/** Placeholder cells of the alternative dates while they load. */
fun alternativesHeaderAdapterDelegate(): AdapterDelegate<List<ListItem2>> =
    rowDelegate(timeList, AlternativeDateItemPredicate(), LoadingGridDelegate.INSTANCE)

/** A section title of the alternatives (other dates, other barbers). */
fun alternativesTitleAdapterDelegate(): AdapterDelegate<List<ListItem2>> = rowDelegate(
    AlternativeTitleInflater.INSTANCE,
    { item: Any?, _: Any?, _: Any? -> item is BookingAlternativeTitleItem },
    { holder: AdapterDelegateViewBindingViewHolder<BookingAlternativeTitleItem, DualTextBinding> ->
        holder.bind { holder.binding.title.text = holder.item.text.resolve(holder.context) }
    },
)

/** Other dates with free times; a tap picks one. */
fun alternativeDatesAdapterDelegate(onDateClicked: (LocalDate) -> Unit): AdapterDelegate<List<ListItem2>> =
    rowDelegate(timeList, ItemTypePredicate(), DatesRecyclerBinder(onDateClicked))

/** Placeholder cells of the alternative barbers while they load. */
fun alternativesEmptyAdapterDelegate(): AdapterDelegate<List<ListItem2>> =
    rowDelegate(timeList, LoadingItemPredicate(), BookingTimesAdapterDelegate.INSTANCE)

/** Other barbers free at the chosen time; a tap picks one, the info button shows them. */
fun alternativeBarbersAdapterDelegate(
    onBarberClicked: (Barber) -> Unit,
    onBarberInfoClicked: (Barber) -> Unit,
): AdapterDelegate<List<ListItem2>> =
    rowDelegate(timeList, ItemTypeMatcherA(), AlternativeBarbersDelegate(onBarberClicked, onBarberInfoClicked))
