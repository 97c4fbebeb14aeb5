package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import ui.booking.BookingStepFlow

/** Picks the flow's toolbar input from the choose-service dependencies, for the loading-progress effect. */
object LoadingReducer : (BookingChooseService.Dependencies) -> BookingFlow.BookingState {
    override fun invoke(deps: BookingChooseService.Dependencies): BookingFlow.BookingState = deps.toolbarInputs
}

/** Picks the flow's toolbar input from the choose-service dependencies, for the title and style effect. */
object ToolbarReducer : (BookingChooseService.Dependencies) -> BookingFlow.BookingState {
    override fun invoke(deps: BookingChooseService.Dependencies): BookingFlow.BookingState = deps.toolbarInputs
}

/** Picks the flow's current-screen input from the choose-service dependencies. */
object ScreenReducer : (BookingChooseService.Dependencies) -> BookingStepFlow {
    override fun invoke(deps: BookingChooseService.Dependencies): BookingStepFlow = deps.currentScreenInput
}
