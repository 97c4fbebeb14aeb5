/*
 * Fetches alternative times for a barber, shop and services on a given date and turns the answer
 * into a DateAlternativesResult action. The data class wraps a one-shot effect built with
 * Builder().single, and getReducer hands out that effect's reducer. Effect reads
 * availabilityTimesRepository from the deps it receives when it runs.
 */
package app.booking.choosetime

import app.state.Builder
import app.state.ReducerProvider
import kotlinx.coroutines.flow.Flow
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

data class LoadBarberAlternativesForDate(
    private val barber: Barber,
    private val shop: Shop,
    private val services: List<Service>,
    private val date: LocalDate
) : ReducerProvider<BookingChooseTimeSelection.Deps, BookingChooseTimeSelection.Action> {

    /**
     * Built once from the constructor values when this object is created.
     */
    private val effect = Builder().single<BookingChooseTimeSelection.Deps, BookingChooseTimeSelection.Action>(Effect(date, barber, shop, services))

    private class Effect(
        private val date: LocalDate,
        private val barber: Barber,
        private val shop: Shop,
        private val services: List<Service>
    ) : suspend (CoroutineScope, BookingChooseTimeSelection.Deps) -> BookingChooseTimeSelection.Action.DateAlternativesResult {

        override suspend fun invoke(scope: CoroutineScope, deps: BookingChooseTimeSelection.Deps): BookingChooseTimeSelection.Action.DateAlternativesResult =
            with(deps) {
                // The repository takes a date-time, so the date is widened to its start of day.
                // The result still carries the plain date.
                val alternatives = availabilityTimesRepository.getBarberAlternativesForDateTime(barber, shop, services, date.atStartOfDay())
                BookingChooseTimeSelection.Action.DateAlternativesResult(date, alternatives)

            }
    }

    override fun getReducer() = effect.getReducer()

}
