/*
 * Forwards each customer emitted by the current-customer repository's update flow as a
 * CustomerResult event. The Builder here is created without an explicit dispatcher.
 */
package booking.confirm

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private typealias CustomerUpdatesFlow = Flow<Customer>

object SubscribeToCustomerInformationUpdates :
    ReducerProvider<BookingConfirmation.Deps, BookingConfirmation.Event> by Builder()
        .withDispatcher({ deps: BookingConfirmation.Deps ->
            val source: CustomerUpdatesFlow = deps.currentCustomerV3Repository.customerUpdates

            // Nothing is filtered or deduplicated, so a repeated customer produces a repeated
            // event.
            source.map { value: Customer ->
                BookingConfirmation.Event.CustomerResult(value)
            }
        })
