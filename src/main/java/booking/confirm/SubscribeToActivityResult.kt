package booking.confirm

import booking.confirm.ActivityResultBus
import app.mapper.AppMappers
import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.data.GooglePayException
import com.privovik.squire.data.GooglePayService
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private typealias ActivityResultFlow = Flow<ActivityResultBus.ActivityResult>

/**
 * Unlike the other subscriptions, this builder is given Dispatchers.Main explicitly.
 */
object SubscribeToActivityResult :
    ReducerProvider<BookingConfirmation.Deps, BookingConfirmation.Event2> by Builder<BookingConfirmation.Deps, BookingConfirmation.Event2>(Dispatchers.Main)
        .withDispatcher({ deps: BookingConfirmation.Deps ->
            val source: ActivityResultFlow = deps.activityResult.flow()

            // Every result on the bus goes through parseLoadResult and becomes exactly one event;
            // nothing is filtered.
            source.map { value: ActivityResultBus.ActivityResult ->
                val result = deps.googlePayService.parseLoadResult(value)

                // This when has no else branch, so a new Result subtype fails compilation here.
                when (result) {
                    is GooglePayService.Result.Success -> BookingConfirmation.Event2.GooglePaySucceeded(
                        AppMappers.toCustomerData(result.value.first),
                        result.value.second,
                    )
                    is GooglePayService.Result.Failure -> BookingConfirmation.Event2.GooglePayFailed(
                        GooglePayException(result.reason),
                    )
                    // A null parse result is reported as a cancellation that carries no exception.
                    null -> BookingConfirmation.Event2.GooglePayCancelled
                }
            }
        })
