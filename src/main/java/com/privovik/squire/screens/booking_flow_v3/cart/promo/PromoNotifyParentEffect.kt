package com.privovik.squire.screens.booking_flow_v3.cart.promo

import app.state.Builder
import app.state.ReducerProvider
import kotlinx.coroutines.Dispatchers

/** Tells the booking flow (on the main thread) to apply the code entered; the flow answers through the inputs. */
data class PromoNotifyParentEffect(
    val effect: BookingPromoCode.Effect,
) : ReducerProvider<BookingPromoCode.Deps, BookingPromoCode.Msg> by Builder(Dispatchers.Main)
    .idle<BookingPromoCode.Deps, BookingPromoCode.Msg>({ deps -> deps.parentListener.onPromoCodeEffect(effect) })
