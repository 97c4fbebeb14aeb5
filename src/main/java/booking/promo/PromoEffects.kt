/*
 * Supplies the promo screen's reducer, built once from a Builder whose dispatcher turns
 * deps.inputs into InputReceived messages through MappedInputsFlow.
 */
package booking.promo

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode

object PromoEffects : ReducerProvider<BookingPromoCode.Deps, BookingPromoCode.Msg> {

    private val effects: ReducerProvider<BookingPromoCode.Deps, BookingPromoCode.Msg> = Builder()
        .withDispatcher { deps ->
            MappedInputsFlow(deps.inputs)
        }

    override fun getReducer() = effects.reducer
}
