/*
 * Adapts a Flow of ApplyResult into a Flow of Msg.InputReceived; every collect call collects the
 * source anew through its own MappedInputsCollector.
 */
package booking.promo

import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedInputsFlow(private val source: Flow<BookingPromoCode.ApplyResult>) :
    Flow<BookingPromoCode.Msg.InputReceived> {

    override suspend fun collect(collector: FlowCollector<BookingPromoCode.Msg.InputReceived>) {
        source.collect(MappedInputsCollector(collector))
    }

}
