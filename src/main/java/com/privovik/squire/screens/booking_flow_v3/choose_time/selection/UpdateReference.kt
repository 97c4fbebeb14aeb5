/*
 * Reduces each screen action and the current selection state to a new state plus a set of effects:
 * loaders, toolbar styles, errors, messages, navigation and notifications to the parent flow.
 * Loaders are built by the receiver, and their replies come back as result actions. The result
 * handlers drop replies that no longer match the current selection. After the per-action branch,
 * one shared step compares the old and new selected slot and appends a NotifyParent output once
 * day data exists. Actions that match nothing or fail a guard return the state unchanged with no
 * effects.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import app.analytics.TrackScreen
import app.analytics.screens.AnalyticsScreen
import app.booking.choosetime.NotifyParent
import app.booking.mappers.UpdateCurrentScreenEffect
import app.error.text.ApiResult
import com.privovik.common.logging.ErrorReporter as Logger
import app.navigation.Navigate
import app.navigation.factories.CallbackAdapter
import app.navigation.RequestEffect
import app.squire.mapper.ModelMappers
import app.ui.delegates.ShowError
import app.ui.delegates.ShowMessage
import app.ui.message.MessageType
import app.util.yearMonth
import com.privovik.SquireMOTW.R
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.TimeSelectionUpd as Upd
import com.privovik.resources.Text
import com.privovik.squire.data.features.times.DateTimeInfo
import com.privovik.squire.data.features.times.TimeInfo
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingLorviDorInstagramInfoArgs
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action as Msg
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Effect as Output
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State.SelectedSlot
import java.time.LocalDate
import ui.booking.BookingStep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

/**
 * Holds the BookingChooseTimeSelection object whose helpers build the loader and toolbar effects;
 * every state change of the screen goes through invoke.
 */
internal class UpdateReference(
    private val receiver: BookingChooseTimeSelection
) : (Msg, State) -> Upd<State, Msg> {

    override fun invoke(msg: Msg, state: State): Upd<State, Msg> {
        // A var, because the shared step after this when may replace it with a copy carrying an
        // extra parent notification.
        var upd: Upd<State, Msg> = when (msg) {
            is Msg.Back -> ModelMappers.newStateWithEffect(state, NotifyParent(Output.Finish))
            is Msg.Dismiss -> ModelMappers.newState(
                state,
                setOf(
                    receiver.updateToolbar(
                        if (state.selectedSlot !is SelectedSlot.UnavailableTimeSlot) BookingFlow.Toolbar.ToolbarStyle.Normal
                        else BookingFlow.Toolbar.ToolbarStyle.Gray
                    ),
                    // The step shown tells the flow (and so the cart, which minimizes) that the time is being chosen.
                    UpdateCurrentScreenEffect(BookingStep.ChooseTime) { it.currentScreenInput },
                    TrackScreen(AnalyticsScreen.ChooseTime) { null }
                )
            )
            is Msg.AvailabilityResult -> when (val result = msg.result) {
                is ApiResult.Success -> {
                    // Example: stored days 1, 2 and 3 merged with loaded days 3 and 4 keep 1 and 2
                    // and give storage 1, 2, 3 (the loaded copy) and 4, so a date never appears
                    // twice.
                    val loadedDays = result.value
                    // freshly loaded days replace stored days with the same date
                    val keptDays = (state.dayInfos ?: emptySet()).filterNot { day ->
                        loadedDays.any { it.date == day.date }
                    }
                    // Urgency messages are switched on only by the first successful load, when no
                    // days were stored yet; later loads keep the current flag.
                    ModelMappers.newState(
                        state.copy(
                            dayInfos = DayInfoStorage(keptDays.toSet() + loadedDays),
                            showUrgencyMessages = if (state.dayInfos == null) true else state.showUrgencyMessages
                        ),
                        emptySet()
                    )
                }
                is ApiResult.Failure -> if (state.dayInfos == null) {
                    // A failure before any day is loaded finishes the screen and shows the error,
                    // since nothing could be shown.
                    ModelMappers.newState(
                        state,
                        setOf(NotifyParent(Output.Finish), ShowError(result.error) { null })
                    )
                } else {
                    // Once days exist, a failed load only shows the error and keeps the stored
                    // days.
                    ModelMappers.newStateWithEffect(state, ShowError(result.error) { null })
                }
            }
            is Msg.Refresh -> receiver.selectDate(state, LocalDate.now(state.shop.zoneId))
            is Msg.OnDateClicked -> receiver.selectDate(state, msg.date)
            is Msg.OnExpandCalendarClicked -> {
                val calendarInfo = state.calendarInfo
                // Expanding works only from week mode and while a date is selected; the month
                // shown is the one holding initialDate, and in every other case nothing changes.
                if (calendarInfo.selectedMode is State.CalendarInfo.Mode.Week && calendarInfo.initialDate != null) {
                    val month = calendarInfo.initialDate.yearMonth
                    ModelMappers.newState(
                        state.copy(
                            calendarInfo = calendarInfo.copy(selectedMode = State.CalendarInfo.Mode.Month(month))
                        ),
                        emptySet()
                    )
                } else {
                    ModelMappers.newState(state, emptySet())
                }
            }
            is Msg.OnVisibleMonthUpdated -> if (state.calendarInfo.selectedMode is State.CalendarInfo.Mode.Month) {
                // load from today (or the first day of the month) up to the end of the following month
                val startDate = maxOf(LocalDate.now(state.shop.zoneId), msg.month.atDay(1))
                // Example: for a later visible month, the range runs from that month's first day
                // to the end of the month after it; for the current month, today is later than the
                // first day, so it runs from today to the end of next month.
                val endDate = startDate.yearMonth.plusMonths(1).atEndOfMonth()
                ModelMappers.newStateWithEffect(state, receiver.createRangeLoader(state, startDate, endDate))
            } else {
                ModelMappers.newState(state, emptySet())
            }
            is Msg.OnTimeClicked -> {
                val date = msg.date
                val time = msg.time
                // The guards below run in order. The tapped day must be the calendar's selected
                // date, must be in the stored days, and must hold the tapped time, and that time
                // must be selectable. Any failed guard logs a warning and changes nothing.
                val dayInfo = state.dayInfos?.firstOrNull { it.date == date }
                val timeInfo = dayInfo?.times?.firstOrNull { it.time == time }
                when {
                    state.calendarInfo.initialDate != date -> {
                        Logger.warn("time can not be selected because days are not the same. expected ${state.calendarInfo.initialDate}, but got $date")
                        ModelMappers.newState(state, emptySet())
                    }
                    dayInfo == null -> {
                        Logger.warn("time can not be selected due to no information about day: $date")
                        ModelMappers.newState(state, emptySet())
                    }
                    timeInfo == null -> {
                        Logger.warn("time can not be selected due to no information about time: $time")
                        ModelMappers.newState(state, emptySet())
                    }
                    !timeInfo.isSelectable -> {
                        Logger.warn("time can not be selected due to no alternatives for time: $time")
                        ModelMappers.newState(state, emptySet())
                    }
                    else -> {
                        val selectedDateTime = date.atTime(time)
                        if (timeInfo.isAvailable) {
                            // A shop-wide time selects any of the barbers free at that time;
                            // otherwise the screen's own barber choice is kept.
                            val barberInfo = if (timeInfo is TimeInfo.ShopTimeInfo) {
                                SelectedBarberInfo.AnyBarber(timeInfo.barberIds)
                            } else {
                                state.selectedBarberInfo
                            }
                            ModelMappers.newState(
                                state.copy(selectedSlot = SelectedSlot.AvailableSlot(barberInfo, selectedDateTime)),
                                setOf(receiver.updateToolbar(BookingFlow.Toolbar.ToolbarStyle.Normal))
                            )
                        } else {
                            // An unavailable but selectable time becomes an unavailable slot,
                            // turns the toolbar gray and starts the alternatives loader.
                            // Alternative barbers start as an empty list when any barber was
                            // chosen, and as null otherwise.
                            ModelMappers.newState(
                                state.copy(
                                    selectedSlot = SelectedSlot.UnavailableTimeSlot(
                                        state.selectedBarberInfo,
                                        selectedDateTime,
                                        if (state.selectedBarberInfo is SelectedBarberInfo.AnyBarber) emptyList() else null
                                    )
                                ),
                                setOf(
                                    receiver.createTimeLoader(state, selectedDateTime),
                                    receiver.updateToolbar(BookingFlow.Toolbar.ToolbarStyle.Gray)
                                )
                            )
                        }
                    }
                }
            }
            is Msg.OnTimeDeselected -> {
                // Only a slot with the same date-time is cleared, so a deselect meant for another
                // time changes nothing; an unavailable day slot is never cleared here.
                val isSelected = when (val slot = state.selectedSlot) {
                    is SelectedSlot.AvailableSlot -> slot.dateTime == msg.dateTime
                    is SelectedSlot.UnavailableTimeSlot -> slot.primaryDateTime == msg.dateTime
                    else -> false
                }
                if (isSelected) {
                    ModelMappers.newState(
                        state.copy(selectedSlot = null),
                        setOf(receiver.updateToolbar(BookingFlow.Toolbar.ToolbarStyle.Normal))
                    )
                } else {
                    ModelMappers.newState(state, emptySet())
                }
            }
            is Msg.OnDateDeselected -> {
                val slot = state.selectedSlot
                // Deselecting the selected unavailable day restores the calendar as it was before
                // that day was chosen.
                if (slot is SelectedSlot.UnavailableDaySlot && slot.primaryDate == msg.date) {
                    ModelMappers.newState(
                        state.copy(calendarInfo = slot.previousCalendarInfo, selectedSlot = null),
                        setOf(receiver.updateToolbar(BookingFlow.Toolbar.ToolbarStyle.Normal))
                    )
                } else {
                    ModelMappers.newState(state, emptySet())
                }
            }
            is Msg.SelectNextAvailableTimeAfterDate -> if (state.calendarInfo.initialDate == msg.date) {
                // While the next available time loads, initialDate and the slot are cleared. Taps
                // on times fail the first guard and expanding the calendar does nothing until the
                // result arrives; a failure puts msg.date back as initialDate.
                ModelMappers.newState(
                    state.copy(
                        calendarInfo = state.calendarInfo.copy(initialDate = null),
                        selectedSlot = null
                    ),
                    setOf(receiver.createAlternativeLoader(state, msg.date))
                )
            } else {
                ModelMappers.newState(state, emptySet())
            }
            is Msg.NextAvailableTimeAfterDateResult -> when (val result = msg.result) {
                is ApiResult.Success -> {
                    val dateTimeInfo = result.value
                    // The calendar is rebuilt as the week of the found date with that date
                    // selected.
                    val availableDate = dateTimeInfo.dateTime.toLocalDate()
                    // A shop-wide result selects any barber, limited to the one barber returned.
                    val barberInfo = if (dateTimeInfo is DateTimeInfo.ShopDateTimeInfo) {
                        SelectedBarberInfo.AnyBarber(listOf(dateTimeInfo.barberId))
                    } else {
                        state.selectedBarberInfo
                    }
                    val slot = SelectedSlot.AvailableSlot(barberInfo, dateTimeInfo.dateTime)
                    ModelMappers.newState(
                        state.copy(
                            calendarInfo = State.CalendarInfo(State.CalendarInfo.Mode.Week(availableDate), availableDate),
                            selectedSlot = slot,
                            showUrgencyMessages = true
                        ),
                        emptySet()
                    )
                }
                is ApiResult.Failure -> ModelMappers.newState(
                    state.copy(
                        calendarInfo = state.calendarInfo.copy(initialDate = msg.date),
                        selectedSlot = null
                    ),
                    setOf(ShowError(result.error) { null })
                )
            }
            is Msg.DateTimeAlternativesResult -> {
                val slot = state.selectedSlot
                // Results apply only while the same unavailable time stays selected; a late reply
                // for an earlier choice falls through to the unchanged state.
                if (slot is SelectedSlot.UnavailableTimeSlot && slot.primaryDateTime == msg.dateTime) {
                    when (val result = msg.result) {
                        is ApiResult.Failure -> ModelMappers.newState(
                            state.copy(selectedSlot = null),
                            setOf(ShowError(result.error) { null })
                        )
                        is ApiResult.Success -> {
                            val alternatives = result.value
                            // With no alternative dates and no barbers (a null barber list counts
                            // as empty), the selection is dropped and an error message is shown.
                            if (alternatives.dates.isEmpty() && alternatives.barbers.isNullOrEmpty()) {
                                ModelMappers.newState(
                                    state.copy(selectedSlot = null),
                                    setOf(
                                        ShowMessage(
                                            Text.ResText(R.string.choose_time_alternatives_no_slots),
                                            MessageType.Error
                                        ) { null }
                                    )
                                )
                            } else {
                                // alternative barbers are offered for the originally requested time
                                val barbers = alternatives.barbers?.map { barber ->
                                    barber.copy(nextAvailableTime = slot.primaryDateTime)
                                }
                                // The alternative lists are replaced, so any earlier choice among
                                // them is cleared; a null barber list is stored as empty.
                                ModelMappers.newState(
                                    state.copy(
                                        selectedSlot = slot.copy(
                                            alternativeBarbers = barbers ?: emptyList(),
                                            alternativeDates = alternatives.dates,
                                            selection = null
                                        )
                                    ),
                                    emptySet()
                                )
                            }
                        }
                    }
                } else {
                    ModelMappers.newState(state, emptySet())
                }
            }
            is Msg.DateAlternativesResult -> {
                val slot = state.selectedSlot
                // As for times, results apply only while the same unavailable day is still
                // selected; a failure also restores the calendar shown before that day.
                if (slot is SelectedSlot.UnavailableDaySlot && slot.primaryDate == msg.date) {
                    when (val result = msg.result) {
                        is ApiResult.Failure -> ModelMappers.newState(
                            state.copy(calendarInfo = slot.previousCalendarInfo, selectedSlot = null),
                            setOf(ShowError(result.error) { null })
                        )
                        is ApiResult.Success -> {
                            val alternatives = result.value
                            if (alternatives.dates.isEmpty() && alternatives.barbers.isNullOrEmpty()) {
                                // as for a time without alternatives, the day stays shown: its list offers the next available time
                                ModelMappers.newState(
                                    state.copy(selectedSlot = null),
                                    setOf(
                                        ShowMessage(
                                            Text.ResText(R.string.choose_time_alternatives_no_slots),
                                            MessageType.Error
                                        ) { null }
                                    )
                                )
                            } else {
                                // Unlike the time case, barbers are stored as returned, with no
                                // next available time set on them.
                                ModelMappers.newState(
                                    state.copy(
                                        selectedSlot = slot.copy(
                                            alternativeBarbers = alternatives.barbers ?: emptyList(),
                                            alternativeDates = alternatives.dates
                                        )
                                    ),
                                    emptySet()
                                )
                            }
                        }
                    }
                } else {
                    ModelMappers.newState(state, emptySet())
                }
            }
            is Msg.OnAlternativeDateClicked -> {
                // Only dates present in the current alternatives can be chosen; a null date list
                // rejects every tap.
                val slot = state.selectedSlot as? SelectedSlot.UnavailableTimeSlot
                if (slot != null && slot.alternativeDates?.contains(msg.date) == true) {
                    // The slot holds one choice; a date tap replaces a barber choice, because the
                    // cast gives null for a barber selection.
                    val selection = slot.selection as? SelectedSlot.UnavailableTimeSlot.Selection.WithDate
                    // tapping the selected date again clears the selection
                    val newSlot = if (selection?.date == msg.date) {
                        slot.copy(selection = null)
                    } else {
                        slot.copy(selection = SelectedSlot.UnavailableTimeSlot.Selection.WithDate(msg.date))
                    }
                    ModelMappers.newState(state.copy(selectedSlot = newSlot), emptySet())
                } else {
                    ModelMappers.newState(state, emptySet())
                }
            }
            is Msg.OnAlternativeBarberClicked -> {
                // Only barbers present in the current alternatives can be chosen; a null barber
                // list rejects every tap.
                val slot = state.selectedSlot as? SelectedSlot.UnavailableTimeSlot
                if (slot != null && slot.alternativeBarbers?.contains(msg.barber) == true) {
                    // A barber tap replaces a date choice in the same way, and tapping the chosen
                    // barber again clears it.
                    val selection = slot.selection as? SelectedSlot.UnavailableTimeSlot.Selection.WithBarber
                    // tapping the selected barber again clears the selection
                    val newSlot = if (selection?.barber == msg.barber) {
                        slot.copy(selection = null)
                    } else {
                        slot.copy(selection = SelectedSlot.UnavailableTimeSlot.Selection.WithBarber(msg.barber))
                    }
                    ModelMappers.newState(state.copy(selectedSlot = newSlot), emptySet())
                } else {
                    ModelMappers.newState(state, emptySet())
                }
            }
            is Msg.OnAlternativeBarberInfoClicked -> {
                val slot = state.selectedSlot as? SelectedSlot.UnavailableTimeSlot
                // The info screen opens only for a barber among the current alternatives, and the
                // state itself stays the same.
                if (slot != null && slot.alternativeBarbers?.contains(msg.barber) == true) {
                    val destination = CallbackAdapter(BookingLorviDorInstagramInfoArgs(msg.barber), 1) as Creator<FragmentFactory, Fragment>
                    ModelMappers.newStateWithEffect(
                        state,
                        Navigate(RequestEffect(destination), false) { null }
                    )
                } else {
                    ModelMappers.newState(state, emptySet())
                }
            }
            is Msg.OnUnavailableSlotDeselected -> {
                val slot = state.selectedSlot as? SelectedSlot.UnavailableTimeSlot
                // Clears the unavailable time only when the date-time matches, without the toolbar
                // change that OnTimeDeselected emits.
                if (slot != null && slot.primaryDateTime == msg.dateTime) {
                    ModelMappers.newState(state.copy(selectedSlot = null), emptySet())
                } else {
                    ModelMappers.newState(state, emptySet())
                }
            }
            is Msg.Reset -> ModelMappers.newState(state.copy(showUrgencyMessages = false), emptySet())
            // A reset of the screen loads the days again.
            is Msg.Retry -> ModelMappers.newStateWithEffect(state, receiver.createInitialLoader(state))
        }

        // once days are known, tell the parent flow whenever the selected slot changes
        val newState = upd.state
        val slot = newState.selectedSlot
        // This step is skipped while no days are stored, and it is also skipped when days were
        // already stored and the slot equals the old one. So the first load always notifies; for
        // example, days arriving with no slot send Cancel. Changes inside an unavailable slot,
        // such as loaded alternatives or a chosen alternative, count as a change.
        if (!(newState.dayInfos == null || state.dayInfos != null && slot == state.selectedSlot)) {
            // An unavailable day has nothing bookable, so it reports Cancel just like no
            // selection.
            val output = when (slot) {
                null -> Output.Cancel
                is SelectedSlot.AvailableSlot -> Output.BarberTimeSelected(slot.barberSelectionInfo, slot.dateTime, slot.isAvailable)
                is SelectedSlot.UnavailableTimeSlot -> Output.BarberTimeSelected(
                    slot.selectedBarberInfo,
                    slot.selectedDateTime,
                    slot.isAlternative
                )
                is SelectedSlot.UnavailableDaySlot -> Output.Cancel
            }
            // The notification is added to whatever effects the action branch produced, not in
            // place of them.
            upd = ModelMappers.newState(upd.state, upd.effects + NotifyParent(output))
        }
        return upd
    }
}
