/*
 * Turns one suspending cart request into a cold flow of two actions, loading then result, both
 * tagged with the same selection.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import app.error.text.ApiResult
import app.cart.CartInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun performCartInfoUpdate(
    bookingOrderSelection: BookingOrderSelection,
    block: suspend () -> ApiResult<CartInfo>
): Flow<BookingFlow.Action> = flow {
    emit(BookingFlow.Action.CartInfoIsLoading(bookingOrderSelection))
    // The request runs only on collection, after loading is emitted; if it throws, no result
    // action follows.
    emit(BookingFlow.Action.CartInfoResult(bookingOrderSelection, block()))
}
