/*
 * Hosts the booking confirmation flow's store and feeds child screens' callbacks into it. The
 * store starts from the singleton State with two effects: one shows the initial screen and one
 * subscribes to inputs. The second constructor function pairs any given state with only the
 * subscription effect. Each listener method wraps the child's output in the matching Msg and
 * dispatches it, so BookingConfirmationFlow.update decides what happens next.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm

import androidx.lifecycle.SavedStateHandle

import app.bookingconfirm.BookingDepsOutputGetter
import app.bookingconfirm.SubscribeToInputs as SubscribeInputsEffects

import app.navigation.InitialScreenEffect

import app.permissions2.SettingsFunctions as ScreenKeys

import app.ui.flow.StoreViewModel

import app.state.withEffect
import app.state.withEffects

import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import com.privovik.squire.screens.otp.OtpFlow

import app.navigation.PassThroughEffect

import javax.inject.Inject
import com.github.terrakok.cicerone.androidx.Creator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Implements all five child listener interfaces, so one view model receives every child's output.
 */
class BookingConfirmationFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle, deps: BookingConfirmationFlow.Deps,
) : StoreViewModel<BookingConfirmationFlow.State, BookingConfirmationFlow.Msg, BookingConfirmationFlow.Deps>(
    withEffects(
        BookingConfirmationFlow.State,
        setOf(
            InitialScreenEffect(
                PassThroughEffect(
                    passThrough = ScreenKeys.authPassThrough as Creator<FragmentFactory, Fragment>,
                ),
                BookingDepsOutputGetter.INSTANCE,
            ),
            SubscribeInputsEffects,
        )
    ),
    { withEffect(it, SubscribeInputsEffects) },
    BookingConfirmationFlow::update,
    deps,
    savedStateHandle
),
    CardEntry.Listener,
    BribeVex.ResultListener,
    BookingConfirmation.ResultListener,
    OtpFlow.CompletionListener,
    EditPaymentMethod.ParentListener {
    // Becomes EditPaymentMethodOutput. update turns a selected method into PaymentMethodSelected
    // for the main screen.
    override fun onOutput(output: EditPaymentMethod.Output) {
        dispatch(
            BookingConfirmationFlow.Msg.EditPaymentMethodOutput(
                output = output
            )
        )
    }

    // update forwards OTP completions unchanged through the OTP result effect.
    override fun onCompletion(output: OtpFlow.Completion) {
        dispatch(
            msg = BookingConfirmationFlow.Msg.OtpFlowOutput(
                output = output
            )
        )
    }

    // onResult is overloaded by parameter type. This overload takes the confirmation screen's
    // results, which update either reports to the parent or turns into navigation.
    override fun onResult(output: BookingConfirmation.Result) {
        dispatch(
            msg = BookingConfirmationFlow.Msg.BookingConfirmationOutput(output)
        )
    }

    // update turns a card-entry PaymentMethodCreation into an update for the main screen.
    override fun onEffect(output: CardEntry.Effect) {
        dispatch(
            msg = BookingConfirmationFlow.Msg.CardEntryOutput(output)
        )
    }

    // The other onResult overload takes contact-edit customer events, which reach the main screen
    // as CustomerUpdate.
    override fun onResult(output: BribeVex.CustomerEvent) {
        dispatch(
            msg = BookingConfirmationFlow.Msg.BribeVexOutput(output)
        )
    }
}
