package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import com.privovik.squire.data.features.times.DayInfo
import com.privovik.squire.data.features.times.TimeInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State.CalendarInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State.SelectedSlot
import java.time.LocalDate
import java.time.LocalDateTime

/*
 * The names under which the time selection's update function (UpdateReference) reads the screen's state and
 * the loaded days; each stands for the field the contract holds.
 */

/** One update of the time selection: the next state and the effects to run against its deps. */
typealias TimeSelectionUpd<S, M> = app.state.Upd<S, M, BookingChooseTimeSelection.Deps>

/** The date the day infos are for. */
val DayInfo.date: LocalDate get() = day

/** Every time of the day, morning first. */
val DayInfo.times: List<TimeInfo> get() = allTimes

/** A time can be picked when it is free, or when it is taken but alternatives exist for it. */
val TimeInfo.isSelectable: Boolean get() = available || hasAlternatives

/** The barber choice the screen was opened with. */
val State.selectedBarberInfo: SelectedBarberInfo get() = barberInfo

/** Set when fresh days arrive, so the time slots show their urgency animation once; cleared after it ran. */
val State.showUrgencyMessages: Boolean get() = shouldAnimateTimeSlots

/** A copy of the state, naming the stored days and the urgency flag as the update function does. */
fun State.copy(
    calendarInfo: CalendarInfo = this.calendarInfo,
    dayInfos: DayInfoStorage? = this.dayInfoStorage,
    selectedSlot: SelectedSlot? = this.selectedSlot,
    showUrgencyMessages: Boolean = this.shouldAnimateTimeSlots,
): State = copy(
    calendarInfo = calendarInfo,
    dayInfoStorage = dayInfos,
    selectedSlot = selectedSlot,
    shouldAnimateTimeSlots = showUrgencyMessages,
)

/** Week or month view of the calendar. */
val CalendarInfo.selectedMode: CalendarInfo.Mode get() = mode

/** A copy of the calendar, naming the view mode and the focused date as the update function does. */
fun CalendarInfo.copy(
    selectedMode: CalendarInfo.Mode = this.mode,
    initialDate: LocalDate? = this.selectedDate,
): CalendarInfo = CalendarInfo(selectedMode, initialDate)

/** The barber choice of a free slot. */
val SelectedSlot.AvailableSlot.barberInfo: SelectedBarberInfo get() = barberSelectionInfo

/** The barber that books a taken slot: the alternative barber picked, else the first choice. */
val SelectedSlot.UnavailableTimeSlot.selectedBarberInfo: SelectedBarberInfo get() = effectiveBarberInfo

/** The time that books a taken slot: on the alternative date picked, else the time asked for. */
val SelectedSlot.UnavailableTimeSlot.selectedDateTime: LocalDateTime get() = resolvedDateTime

/** Whether an alternative (barber or date) was picked for a taken slot, which makes it bookable. */
val SelectedSlot.UnavailableTimeSlot.isAlternative: Boolean get() = hasSelection
