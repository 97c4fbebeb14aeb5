/*
 * Sets up the choose-service screen's store. The starting state is built from the navigation args,
 * with a load-services effect. Actions are handed to UpdateFunction, which is backed by
 * BookingChooseServiceLogic, and every render re-dispatches Back.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import androidx.lifecycle.SavedStateHandle
import booking.chooseservice.BookingChooseServiceAction
import booking.chooseservice.BookingChooseServiceAction.Back
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseServiceLogic
import booking.chooseservice.LoadServicesEffect
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import app.ui.flow.StoreViewModel
import app.state.newStateWithEffect
import javax.inject.Inject

/**
 * selectedServices starts from the args, so services picked before this screen opened stay
 * selected. For example, SpecificBarber with the barber's flag false and the shop's flag true
 * starts in single-choice mode.
 */
class BookingChooseServiceViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        dependencies: BookingChooseService.Dependencies
) : StoreViewModel<BookingChooseService.State, BookingChooseServiceAction, BookingChooseService.Dependencies>(
        newStateWithEffect(
                BookingChooseService.State(dependencies.args.let {
                    // A specific barber's setting takes precedence over the shop's
                    when (it) {
                        is BookingChooseServiceArgs.SpecificBarber -> it.barber.allowMultipleServices
                        else -> it.shop.allowMultipleServices
                    }
                }, selectedServices = dependencies.args.selectedServices),
                LoadServicesEffect
        ),
        InitialUpdateFunction,
        UpdateFunction(BookingChooseServiceLogic),
        dependencies,
        savedStateHandle
) {

    override fun render() {
        super.render()
        // Back leaves the state unchanged but makes UpdateFunction emit the toolbar-title and
        // current-screen effects, so each render re-asserts this step to the parent flow.
        dispatch(Back)
    }
}
