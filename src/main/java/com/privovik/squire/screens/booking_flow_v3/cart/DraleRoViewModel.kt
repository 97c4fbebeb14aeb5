/*
 * Holds the cart screen's state, built from three parent inputs, and turns each user message into
 * a notification for the parent screen. The initial state starts with an empty order selection and
 * no current screen or overlay. Along with it, the initial state asks to observe booking info, the
 * current screen and overlay visibility. The second lambda asks for the same three observations
 * for whatever state it is given. The reducer either copies one input into the state with no
 * effects, or returns the state unchanged with a single NotifyParentEffect.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import androidx.lifecycle.SavedStateHandle
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo.Deps
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo.Input.*
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo.Action.*
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo.Msg
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo.Msg.*
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo.Output.*
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo.State
import app.dralero.ui.NotifyParentEffect
import javax.inject.Inject
import app.state.newState
import app.state.newStateWithEffect
import app.ui.flow.StoreViewModel

/**
 * Each InputReceived action replaces exactly one field through copy and requests no effects. Every
 * other message leaves the state as it was and emits one output. Messages that carry a value,
 * namely tip, promo code and gift card, pass that value on inside the output. The others map to
 * outputs that carry no data. Because the when has no else branch, adding a new message or input
 * subtype requires adding a branch here.
 */
class DraleRoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps
) : StoreViewModel<State, Msg, Deps>(
    newState(State(
        bookingInfo = BookingInfo(orderSelection = BookingOrderSelection()),
        currentScreen = null, overlayShowing = null
    ), setOf(ObserveBookingInfo, ObserveCurrentScreen, ObserveOverlayShowing)),
    { state ->
        newState(state, setOf(ObserveBookingInfo, ObserveCurrentScreen, ObserveOverlayShowing))
    },
    { msg, state ->
        when (msg) {
            // applying inputs to the state
            is InputReceived -> when (val action = msg.action) {
                is BookingInfoUpdated ->
                    newState(state.copy(bookingInfo = action.bookingInfo), emptySet())
                is CurrentScreenUpdated ->
                    newState(state.copy(currentScreen = action.screen), emptySet())
                is OverlayShowingUpdated ->
                    newState(state.copy(overlayShowing = action.showing), emptySet())
            }

            // mapping messages to outputs for the parent
            is OnTipSelected -> newStateWithEffect(state, NotifyParentEffect(OnTipSelectedOutput(msg.tip)))
            is OnSelectTimeClicked -> newStateWithEffect(state, NotifyParentEffect(OnTimeSelectOutput))
            is OnSelectNextAvailableTimeClicked -> newStateWithEffect(state, NotifyParentEffect(OnCloseOutput))
            is OnConfirmationClicked -> newStateWithEffect(state, NotifyParentEffect(OnConfirmationOutput))
            is OnBackPressed -> newStateWithEffect(state, NotifyParentEffect(OnAddPromoOutput))
            is OnCloseRequested -> newStateWithEffect(state, NotifyParentEffect(OnEditOutput))
            is OnPaymentClicked -> newStateWithEffect(state, NotifyParentEffect(OnPaymentOutput))
            is OnDeleteCart -> newStateWithEffect(state, NotifyParentEffect(OnDeleteCartOutput))
            is OnDeletePromoCode -> newStateWithEffect(state, NotifyParentEffect(OnDeletePromoOutput(msg.promoCode)))
            is OnDeleteGiftCard -> newStateWithEffect(state, NotifyParentEffect(OnDeleteGiftCardOutput(msg.giftCard)))
            is OnAddPromoCode -> newStateWithEffect(state, NotifyParentEffect(OnDeleteCartOutput))
        }
    },
    deps, savedStateHandle
)
