/*
 * Builds the promo-code store. It starts in Idle with PromoEffect and uses
 * BookingPromoCode::update as its reducer. The second lambda maps any state, including
 * ApplyInProgress, to Idle with the same effect.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.promo

import androidx.lifecycle.SavedStateHandle

import app.ui.flow.StoreViewModel

import javax.inject.Inject

import booking.promo.PromoEffects as PromoEffect

import app.state.withEffects

class BookingPromoCodeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingPromoCode.Deps,
) : StoreViewModel<BookingPromoCode.State, BookingPromoCode.Msg, BookingPromoCode.Deps>(
    BookingPromoCode.State(applyState = BookingPromoCode.State.ApplyState.Idle)
        .withEffects(setOf(PromoEffect)),
    { state ->
        state.copy(
            applyState = BookingPromoCode.State.ApplyState.Idle
        ).withEffects(setOf(PromoEffect))
    },
    BookingPromoCode::update,
    deps,
    savedStateHandle
) {

    /** Applies the typed [code] (the screen's submit button and keyboard action). */
    fun submit(code: String) {
        // The raw text is passed on as typed, because update does the trimming and the blank
        // check.
        dispatch(BookingPromoCode.Msg.OnApplyClicked(code))
    }
}
