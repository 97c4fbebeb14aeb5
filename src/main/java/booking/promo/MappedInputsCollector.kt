/*
 * Wraps each ApplyResult it receives in a Msg.InputReceived and forwards it to the downstream
 * collector, suspending until that collector returns.
 */
package booking.promo

import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode
import kotlinx.coroutines.flow.FlowCollector

class MappedInputsCollector(private val collector: FlowCollector<BookingPromoCode.Msg.InputReceived>) : FlowCollector<BookingPromoCode.ApplyResult> {

    override suspend fun emit(value: BookingPromoCode.ApplyResult) {
        collector.emit(BookingPromoCode.Msg.InputReceived(value))
    }
}
