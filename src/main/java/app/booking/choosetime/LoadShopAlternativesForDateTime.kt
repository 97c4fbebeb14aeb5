/*
 * Builds a reducer whose single effect asks the repository in Deps for shop alternatives at an
 * exact date and time for the given services, and emits a DateTimeAlternativesResult.
 */
package app.booking.choosetime

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action.DateTimeAlternativesResult
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps
import java.time.LocalDateTime

data class LoadShopAlternativesForDateTime(
    val shop: Shop,
    val services: List<Service>,
    val dateTime: LocalDateTime,
) : ReducerProvider<Deps, Action> {

    private val effect = Builder()
        .single<Deps, Action> {
            // Echoes the full dateTime, not just its date, so the result stays tied to this query.
            // LoadShopAlternativesForDate calls the same repository method, but always at the
            // start of the day.
            DateTimeAlternativesResult(
                dateTime,
                it.availabilityTimesRepository.getShopAlternativesForDateTime(
                    shop,
                    services,
                    dateTime
                )
            )
        }

    override fun getReducer() = effect.getReducer()

}
