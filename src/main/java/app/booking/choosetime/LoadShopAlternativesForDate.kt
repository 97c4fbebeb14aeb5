/*
 * Builds a reducer whose single effect asks the repository in Deps for shop alternatives on a
 * whole date for the given services, and emits a DateAlternativesResult that carries that date.
 */
package app.booking.choosetime

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action.DateAlternativesResult
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps
import java.time.LocalDate

data class LoadShopAlternativesForDate(
    val shop: Shop,
    val services: List<Service>,
    val date: LocalDate,
) : ReducerProvider<Deps, Action> {

    private val effect = Builder()
        .single<Deps, Action> {
            DateAlternativesResult(
                date,
                it.availabilityTimesRepository.getShopAlternativesForDateTime(shop, services, date.atStartOfDay())
            )
        }

    override fun getReducer() = effect.getReducer()

}
