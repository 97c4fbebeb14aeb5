/*
 * Describes one availability query for a shop, a date range and a list of services. Its reducer
 * comes from a single-step effect that asks the dependencies' availability repository and wraps
 * the answer in an action.
 */
package app.booking.choosetime

import app.state.Builder
import app.state.single
import app.state.ReducerProvider
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps
import java.time.LocalDate

internal data class LoadShopAvailability(
    val shop: Shop,
    val from: LocalDate,
    val to: LocalDate,
    val services: List<Service>,
) : ReducerProvider<Deps, Action> {

    private val effect = Builder().single<Deps, Action> { _, deps ->
        val result = deps.availabilityTimesRepository.getShopAvailability(shop, services, from, to)
        // Unlike the next-available query, this action does not carry the requested range back
        // with the result.
        Action.AvailabilityResult(result)
    }

    override fun getReducer() = effect.getReducer()
}
