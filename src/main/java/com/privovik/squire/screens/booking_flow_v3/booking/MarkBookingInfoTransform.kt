/*
 * Marks booking info as confirmed by copying it with orderConfirmed set to true.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

internal object MarkBookingInfoTransform {
  operator fun invoke(info: BookingInfo): BookingInfo {
    return info.copy(orderConfirmed = true)
  }
}
