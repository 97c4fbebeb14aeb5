/*
 * Wraps an update for the main confirmation step in an effect whose idle action emits it into the
 * dependencies' main-step input stream.
 */
package app.bookingconfirm

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation

class NotifyBookingConfirmationMain(input: BookingConfirmation.Update) :
    ReducerProvider<BookingConfirmationFlow.Deps, BookingConfirmationFlow.Msg> by Builder()
        .idle({ deps ->
            deps.bookingConfirmationMainInputs.emit(input)
        })
