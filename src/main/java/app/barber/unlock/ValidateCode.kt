/*
 * Checks a barber's access code through the repository API, holds back the result until two
 * seconds have passed since the start, and turns it into Accepted, Incorrect or
 * CodeValidationFailed.
 */
package app.barber.unlock

import android.os.SystemClock
import app.rx.awaitResult
import app.error.text.ApiResult
import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.data.network.responses.BarberAccessRequest
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock.Event
import kotlinx.coroutines.delay

internal data class ValidateCode(
    val barberId: String,
    val code: String
) : ReducerProvider<BookingLorviDorUnlock.Deps, BookingLorviDorUnlock.Event>
  by Builder()
    .single({ deps ->
      val startTimeMs = SystemClock.elapsedRealtime()

      /**
       * The request is adapted to an Observable and awaited as an ApiResult.
       */
      val result = deps.barberRepository.api.checkBarberAccessCode(barberId, BarberAccessRequest(code))
          .toObservable()
          .awaitResult()

      // Let at least two seconds pass since the check started before reporting the outcome.
      delay(2000 - (SystemClock.elapsedRealtime() - startTimeMs))

      /**
       * If the request took 500 ms, the wait above was 1500 ms; past 2000 ms the delay is
       * non-positive and returns at once.
       */
      when (result) {
        is ApiResult.Success ->
          if (result.value.passcode.valid) Event.Accepted
          else Event.Incorrect
        is ApiResult.Failure -> Event.CodeValidationFailed(result.error)
      }
    })
