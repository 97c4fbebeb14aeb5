/*
 * Queries a shop's next available time after a date for the given services. The reducer delegates
 * to a single-step effect that calls the availability repository and returns its answer as an
 * action.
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

internal data class LoadShopNextAvailableTimeAfterDate(
    val shop: Shop,
    val services: List<Service>,
    val date: LocalDate,
) : ReducerProvider<Deps, Action> {

    private val effect = Builder().single<Deps, Action> { _, deps ->
        val result = deps.availabilityTimesRepository.getShopNextAvailableTimeAfterDate(
            shop,
            services,
            date,
        )
        // The queried date is carried along with the result, so the action tells which date the
        // answer belongs to.
        Action.NextAvailableTimeAfterDateResult(date, result)
    }

    override fun getReducer() = effect.getReducer()
}
