package com.privovik.squire.screens.booking_flow_v3.choose_time

import app.state.Builder
import app.state.ReducerProvider
import kotlinx.coroutines.Dispatchers

/**
 * Hands the time flow's [selection] to its parent on the main thread; it sends no message back to the flow.
 */
class OutputEffect(
    val selection: BookingChooseTimeFlow.Selection,
) : ReducerProvider<BookingChooseTimeFlow.Deps, BookingChooseTimeFlow.Msg> by Builder(Dispatchers.Main)
    .idle<BookingChooseTimeFlow.Deps, BookingChooseTimeFlow.Msg>({ deps -> deps.parentListener.onSelection(selection) })
