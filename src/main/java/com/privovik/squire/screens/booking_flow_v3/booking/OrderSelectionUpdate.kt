/*
 * Rewrites a BookingInfo by applying block to the orderSelection of the captured State and copying
 * the other fields unchanged. The orderSelection of the incoming info is not read.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

private class OrderSelectionUpdate(
    private val block: (BookingOrderSelection) -> BookingOrderSelection,
    private val state: BookingFlow.State
) : (BookingInfo) -> BookingInfo {
    override fun invoke(info: BookingInfo): BookingInfo {
        return info.copy(orderSelection = block(state.orderSelection))
    }
}
