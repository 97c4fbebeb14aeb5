/*
 * Turns activity results into Google Pay outcome events for booking confirmation. The Builder is
 * given Dispatchers.Main, and its dispatcher function reads the activity result flow from the
 * deps. Each result goes to the Google Pay service's parser, and the parsed outcome is mapped to a
 * success, failure or cancellation event.
 */
package booking.confirm

import com.badoo.ribs.android.ActivityStarter as ActivityResultBus
import app.mapper.AppMappers
import com.privovik.squire.data.features.customers.toCustomerData
import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.data.GooglePayException
import com.privovik.squire.data.GooglePayService
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private typealias ActivityResultFlow = Flow<ActivityResultBus.ActivityResultEvent>

object SubscribeToActivityResult :
    ReducerProvider<BookingConfirmation.Deps, BookingConfirmation.Event> by Builder(Dispatchers.Main)
        .withDispatcher({ deps: BookingConfirmation.Deps ->
            val source: ActivityResultFlow = deps.activityResult.flow()

            source.map { value: ActivityResultBus.ActivityResultEvent ->
                val result = deps.googlePayService.parseLoadResult(value)

                when (result) {
                    is GooglePayService.Result.Success -> BookingConfirmation.Event.GooglePaySucceeded(
                        result.value.first.toCustomerData(),
                        result.value.second,
                    )
                    is GooglePayService.Result.Failure -> BookingConfirmation.Event.GooglePayFailed(
                        GooglePayException(result.reason),
                    )
                    // A null parse result becomes a cancellation rather than being filtered out,
                    // so each activity result event yields exactly one event.
                    null -> BookingConfirmation.Event.GooglePayCancelled
                }
            }
        })
