/*
 * Returns a cold flow whose body is a PerformCartInfoUpdateContinuation. It is given the order
 * selection from before the update and the cart request effect to run. Nothing runs until the flow
 * is collected.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UpdateCartInfoEffect(
  private val info: BookingInfo
) {
  operator fun invoke(deps: BookingFlow.Deps): Flow<BookingFlow.Action> {
    return flow(
      PerformCartInfoUpdateContinuation(
        previousOrderInfo = info.orderSelection,
        UpdateCartRequestEffect(info, deps)
      )
    )
  }
}
