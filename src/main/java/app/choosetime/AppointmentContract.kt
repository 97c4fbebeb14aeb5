package app.choosetime

import com.badoo.ribs.core.view.RibView
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID
import ui.appointments.ListItem

/**
 * The view of the choose-time screen: a month calendar with the days' availability, and the time
 * slots of the selected day. The views take the [ViewState] as plain consumers (their accept
 * takes any object), so this contract does not name Consumer itself.
 */
interface AppointmentContract : RibView, ObservableSource<AppointmentContract.Event> {

    /** Gives the view factory of a mode: its argument is ignored. */
    interface EventHandler : (Any?) -> Any?

    data class ViewState(
        @JvmField val minDate: LocalDate,
        @JvmField val month: YearMonth,
        @JvmField val items: List<ListItem>,
        /** The share of free time of each day, 0.0 for a day without times. */
        @JvmField val availability: Map<LocalDate, Double>,
        @JvmField val loadingNextTime: Boolean,
        @JvmField val selectedDate: LocalDate,
        @JvmField val loading: Boolean,
        /** The chosen time is being confirmed; nothing can be picked meanwhile. */
        @JvmField val processing: Boolean,
        @JvmField val emptyState: ButtonVisibility,
        @JvmField val waitingListAvailable: Boolean,
    ) {
        /** [availability] under the name the calendar's day cells read it by. */
        @JvmField
        val dayValues: Map<LocalDate, Double> = availability

        /** The day the calendar marks as today. */
        @JvmField
        val today: LocalDate = LocalDate.now()

        /** The month the calendar shows. */
        fun getVisibleMonth(): YearMonth = month

        /** What shows when the selected day has no times. */
        enum class ButtonVisibility { HIDDEN, SHOW_BUTTON, SHOW_NO_TIME_FURTHER, SHOW_NO_TIME_AT_ALL }
    }

    sealed class Event {
        data class AppointmentDateSelected(@JvmField val date: LocalDate) : Event()
        data class CalendarMonthChanged(@JvmField val month: YearMonth) : Event()
        data class SlotSelected(@JvmField val slot: UUID) : Event()
        data class DeselectSlot(@JvmField val slot: UUID) : Event()
        data class Retry(@JvmField val error: Throwable?) : Event()
        object Refresh : Event()
        object ButtonClicked : Event()
        /** The waiting-list button: the customer asks for the waiting list of the shown day. */
        object WaitingListClicked : Event()
        object Confirm : Event()
        object Cancel : Event()
        object Close : Event()
        object Ignored : Event()
        object NoOp : Event()
        /** The one-row calendar grew to show the whole month. */
        object Expand : Event()
        /** The calendar was sent back to today. */
        object ShowToday : Event()
    }
}
