/*
 * Turns one barber-availability request into a reducer: the fields set the query, and the single
 * effect calls the availability repository from the injected Deps and returns its answer wrapped
 * in an AvailabilityResult action.
 */
package app.booking.choosetime

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Action.AvailabilityResult
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps
import java.time.LocalDate

data class LoadBarberAvailability(
    val barber: Barber,
    val shop: Shop,
    val from: LocalDate,
    val to: LocalDate,
    val services: List<Service>,
) : ReducerProvider<Deps, Action> {

    /**
     * Built once, at construction, from the fields. The repository takes services before the from
     * and to dates, unlike the constructor order, so keep the argument order when editing.
     */
    private val effect = Builder()
        .single<Deps, Action> {
            AvailabilityResult(
                it.availabilityTimesRepository.getBarberAvailability(
                    barber,
                    shop,
                    services,
                    from,
                    to
                )
            )
        }

    override fun getReducer() = effect.getReducer()

}
