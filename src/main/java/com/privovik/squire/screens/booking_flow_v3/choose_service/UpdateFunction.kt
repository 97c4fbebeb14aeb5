/*
 * Reduces each screen action and the current state to a new state plus effects. A loading result
 * is turned into a loading mode, a warning, a service list and the categories derived from that
 * list. Selection taps are resolved into the new selected list here, and
 * BookingChooseServiceLogic.selectServices then builds the update. Toolbar and current-screen
 * effects are sent to the parent flow together with their reducers.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import app.booking.mappers.SendToolbarInputEffect
import app.booking.mappers.UpdateCurrentScreenEffect
import booking.chooseservice.BookingChooseServiceAction
import booking.chooseservice.BookingChooseServiceAction.Back
import booking.chooseservice.BookingChooseServiceAction.CategorySelected
import booking.chooseservice.BookingChooseServiceAction.Dismiss
import booking.chooseservice.BookingChooseServiceAction.Empty
import booking.chooseservice.BookingChooseServiceAction.Refresh
import booking.chooseservice.BookingChooseServiceAction.Reload
import booking.chooseservice.BookingChooseServiceAction.Retry
import booking.chooseservice.BookingChooseServiceAction.Opened as ScreenOpened
import booking.chooseservice.BookingChooseServiceAction.ServiceSelected
import booking.chooseservice.BookingChooseServiceAction.ServicesLoaded
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseServiceLogic
import booking.chooseservice.BookingChooseServiceOutput
import booking.chooseservice.LoadServicesEffect
import com.privovik.squire.screens.booking_flow_v3.choose_service.LoadingMode
import com.privovik.squire.screens.booking_flow_v3.choose_service.LoadingReducer
import booking.chooseservice.NotifyParentEffect
import com.privovik.squire.screens.booking_flow_v3.choose_service.ScreenReducer
import com.privovik.squire.screens.booking_flow_v3.choose_service.ToolbarReducer
import com.privovik.SquireMOTW.R
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.choose_service.ChooseServiceUpdate as Update
import ui.booking.BookingStep
import app.state.newState
import app.state.newStateWithEffect

class UpdateFunction(
        private val receiver: BookingChooseServiceLogic
) : (BookingChooseServiceAction, BookingChooseService.State) -> Update<BookingChooseService.State> {

    /**
     * On Opened, an Empty warning is just cleared. An Error warning is cleared and
     * LoadServicesEffect is requested again, so reopening after a failure retries. With no
     * warning, the state passes through unchanged.
     */
    override fun invoke(
            action: BookingChooseServiceAction,
            state: BookingChooseService.State
    ): Update<BookingChooseService.State> = when (action) {
        is ScreenOpened -> when (state.warning) {
            is BookingChooseService.Warning.Empty -> newState(state.copy(warning = null))
            is BookingChooseService.Warning.Error -> newStateWithEffect(
                    state.copy(warning = null), LoadServicesEffect
            )
            else -> newState(state)
        }
        is ServicesLoaded -> with(action.lce) {
            // The mode is BLOCKING only while loading with nothing to show. For example, loading
            // with null items and 3 services already in state gives NON_BLOCKING, and only the
            // toolbar progress shows it.
            val loadingMode = when {
                !loading -> LoadingMode.NONE
                items.isNullOrEmpty() && state.services.isEmpty() -> LoadingMode.BLOCKING
                else -> LoadingMode.NON_BLOCKING
            }
            // Error takes priority over Empty. Empty needs a finished load with null or empty
            // items, so a load still in progress never shows Empty.
            val warning = when {
                error != null -> BookingChooseService.Warning.Error
                !loading && items.isNullOrEmpty() -> BookingChooseService.Warning.Empty
                else -> null
            }
            // Null items keep the previous list, so a failed or in-progress result doesn't wipe
            // services already shown. Categories are recomputed from whichever list is kept,
            // skipping services without a category and dropping duplicates.
            val services = items ?: state.services
            newStateWithEffect(state.copy(
                    services = services,
                    categories = services.mapNotNull { it.category }.distinct(),
                    loading = loadingMode,
                    warning = warning
            ), SendToolbarInputEffect(BookingFlow.ToolbarInput.UpdateProgress(loadingMode == LoadingMode.NON_BLOCKING), LoadingReducer))
        }
        is ServiceSelected -> action.id
                .let { serviceId: String ->
                    when {
                        // A service that is not yet selected is added and one that is already
                        // selected is removed, so tapping the same service twice toggles it.
                        state.selectedServices.none { it.id == serviceId } -> {
                            // The !! throws if the id isn't in state.services, so ServiceSelected
                            // must carry the id of a loaded service.
                            state.services
                                    .find { it.id == serviceId }!!
                                    .let {
                                        when {
                                            // In single-choice mode the tapped service replaces
                                            // the whole selection. For example, with [A] selected,
                                            // tapping B gives [B], while multi-choice mode gives
                                            // [A, B].
                                            !state.allowMultipleChoice -> listOf(it)
                                            else -> state.selectedServices + it
                                        }
                                    }
                        }
                        else -> state.selectedServices.filterNot { it.id == serviceId }
                    }
                }
                .let { receiver.selectServices(state, it) }
        is CategorySelected -> newState(
                state.copy(categoryFilter = state.categories?.find { it.name == action.categoryName })
        )
        is Back -> newState(
                state, effects = setOf(
                SendToolbarInputEffect(BookingFlow.ToolbarInput.UpdateTitle(
                        title = Text.ResText(R.string.choose_service),
                        titleColorMode = when {
                            // The title turns gray once any service is selected and stays normal
                            // while none is.
                            state.selectedServices.isEmpty() -> BookingFlow.Toolbar.TitleColorMode.Normal
                            else -> BookingFlow.Toolbar.TitleColorMode.Gray
                        }
                ), ToolbarReducer),
                UpdateCurrentScreenEffect(BookingStep.ChooseService, ScreenReducer)
        ))
        is Empty -> receiver.selectServices(state, listOf(state.selectedServices[0]))
        is Dismiss -> newState(state.copy(isServiceWidgetMeasured = true))
        is Reload -> newState(state.copy(isServiceWidgetMeasured = false))
        is Retry -> newStateWithEffect(state, NotifyParentEffect(BookingChooseServiceOutput.Cancelled))
        is Refresh -> receiver.selectServices(state, emptyList())
    }
}
