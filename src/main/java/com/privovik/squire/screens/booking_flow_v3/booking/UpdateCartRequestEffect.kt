/*
 * Sends the booking's cart to the cart repository. It creates a cart when the order selection has
 * no cartId and updates that cart otherwise.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import app.error.text.ApiResult as Outcome
import mapping.toCartRequest

internal class UpdateCartRequestEffect(private val info: BookingInfo, private val deps: BookingFlow.Deps) {
  suspend operator fun invoke(): Outcome<*> {
    // The order selection must already have a shop. A null shop throws here. A missing customer id
    // is passed to toCartRequest as null.
    val shop = info.orderSelection.shop!!
    val customerId = deps.authFeature.getCustomerId()?.id

    val request = toCartRequest(info, customerId)
    val cartId = info.orderSelection.cartId

    return if (cartId == null) {
      deps.cartRepository.create(shop, request)
    } else {
      deps.cartRepository.update(shop, cartId, request)
    }
  }
}
