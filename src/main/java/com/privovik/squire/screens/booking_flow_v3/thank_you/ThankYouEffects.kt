package com.privovik.squire.screens.booking_flow_v3.thank_you

import app.state.Builder
import app.state.ReducerProvider
import kotlinx.coroutines.flow.map

/** Hands every input pushed into the thank-you screen on to its store as Msg.HandleInput. */
object ThankYouEffects : ReducerProvider<BookingThankYou.Deps, BookingThankYou.Msg> by Builder()
    .withDispatcher<BookingThankYou.Deps, BookingThankYou.Msg>({ deps ->
        deps.inputs.map { BookingThankYou.Msg.HandleInput(it) }
    })
