/*
 * Fetches alternative times for a barber, shop and services at an exact date-time and wraps them
 * in a DateTimeAlternativesResult action. getReducer returns the reducer of a single effect that
 * is built once from the constructor values. At run time, Effect reads availabilityTimesRepository
 * from the deps it is given.
 */
package app.booking.choosetime

import app.state.Builder
import app.state.ReducerProvider
import kotlinx.coroutines.flow.Flow
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

data class LoadBarberAlternativesForDateTime(
    private val barber: Barber,
    private val shop: Shop,
    private val services: List<Service>,
    private val dateTime: LocalDateTime
) : ReducerProvider<BookingChooseTimeSelection.Deps, BookingChooseTimeSelection.Action> {

    private val effect = Builder().single<BookingChooseTimeSelection.Deps, BookingChooseTimeSelection.Action>(Effect(dateTime, barber, shop, services))

    /**
     * dateTime comes first here, unlike in the outer constructor, and the call that builds Effect
     * passes its arguments in this order.
     */
    private class Effect(
        private val dateTime: LocalDateTime,
        private val barber: Barber,
        private val shop: Shop,
        private val services: List<Service>
    ) : suspend (CoroutineScope, BookingChooseTimeSelection.Deps) -> BookingChooseTimeSelection.Action.DateTimeAlternativesResult {

        override suspend fun invoke(scope: CoroutineScope, deps: BookingChooseTimeSelection.Deps): BookingChooseTimeSelection.Action.DateTimeAlternativesResult =
            with(deps) {
                // dateTime is passed unchanged, time included, and the result carries the same
                // dateTime that was asked about.
                val alternatives = availabilityTimesRepository.getBarberAlternativesForDateTime(barber, shop, services, dateTime)
                BookingChooseTimeSelection.Action.DateTimeAlternativesResult(dateTime, alternatives)
            }
    }

    override fun getReducer() = effect.getReducer()
}
