/*
 * Builds a reducer whose single effect asks the repository in Deps for this barber's next
 * available time at the shop after the given date, for the chosen services, and emits the answer
 * as NextAvailableTimeAfterDateResult.
 */
package app.booking.choosetime

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action.NextAvailableTimeAfterDateResult
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps
import java.time.LocalDate

data class LoadBarberNextAvailableTimeAfterDate(
    val barber: Barber,
    val shop: Shop,
    val services: List<Service>,
    val date: LocalDate,
) : ReducerProvider<Deps, Action> {

    private val effect = Builder()
        .single<Deps, Action> {
            // The requested date travels with the result, letting whoever handles the action match
            // it to the query that produced it.
            NextAvailableTimeAfterDateResult(
                date,
                it.availabilityTimesRepository.getBarberNextAvailableTimeAfterDate(
                    barber,
                    shop,
                    services,
                    date
                )
            )
        }

    override fun getReducer() = effect.getReducer()

}
