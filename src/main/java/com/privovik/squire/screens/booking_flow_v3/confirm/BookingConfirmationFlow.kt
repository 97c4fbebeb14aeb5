/*
 * Routes results between the screens of the booking confirmation step through a message-driven
 * reducer. Child screens' outputs and incoming signals arrive as Msg values. update turns each one
 * into a single effect: an update for the main confirmation screen, a Confirmation for the parent
 * listener, an OTP result, or navigation to the card-entry or contact-edit screen. The flow keeps
 * no data of its own: State is a field-less singleton, so every branch returns the incoming state
 * unchanged. Deps collects the router, channels and listener that are handed to the store along
 * with update.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm

import android.os.Parcel
import android.os.Parcelable

import kotlinx.coroutines.flow.MutableSharedFlow

import app.collapsing.ListenerAdapter

import app.bookingconfirm.BookingDepsOutputAccessor
import app.bookingconfirm.NotifyBookingConfirmationMain as NotifyMainEffects
import app.bookingconfirm.NotifyParentEffect
import app.bookingconfirm.SendOtpFlowResultInput as OtpResultEffects

import app.error.text.ListEmission

import app.navigation.ScreenNavigationEffects

import app.navigation.PassThroughEffect

import app.state.withEffect

import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import com.privovik.squire.screens.otp.OtpFlow

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.Creator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import javax.inject.Inject
import androidx.core.os.bundleOf
import app.bookingconfirm.BookingConfirmationScreen
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmationArgs
import bribevex.BribeVexFragment
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.BribeVexArgs

object BookingConfirmationFlow {

    /** The confirmation flow's screen for [args]; it reads them back through its argument property. */
    fun create(args: BookingConfirmationArgs): Fragment =
        BookingConfirmationScreen().apply { arguments = bundleOf("args" to args) }
    /**
     * The injected collaborators for the flow. Its Toothpick factory resolves the five constructor
     * arguments from the scope and passes them in this order.
     */
    class Deps @Inject constructor(
        val router: Router,
        val inputs: SignalChannel,
        val bookingConfirmationMainInputs: BookingConfirmation.UpdateChannel,
        @JvmField val parentListener: ParentListener,
        val otpFlowResultInput: OtpResultFlow,
    )

    /**
     * The result reported upward through ParentListener. update builds one only from the matching
     * BookingConfirmation.Result branches.
     */
    sealed class Confirmation {
        data class ConfirmationSucceeded(
            @JvmField
            val customerInfo: CustomerInfo,
            @JvmField
            val paymentMethod: PaymentMethod,
        ) : Confirmation()

        /**
         * Carries the new payment method as a ListEmission instead of a finished PaymentMethod.
         */
        data class ConfirmationInProgressWithNewPaymentMethod(
            val customerInfo: CustomerInfo,
            val paymentMethodLce: ListEmission<PaymentMethod>,
        ) : Confirmation()
    }

    /**
     * Receives Confirmation values. Implementers need only onConfirmation, because the default
     * onOutput forwards to it.
     */
    interface ParentListener {
        fun onConfirmation(confirmation: Confirmation)

        /** [onConfirmation] under the name the flow's notify effect calls. */
        fun onOutput(confirmation: Confirmation) = onConfirmation(confirmation)
    }

    /**
     * Both flows use the MutableSharedFlow() defaults: no replay and no extra buffer. So emit
     * suspends until every subscriber has taken the value, and a value emitted with no subscriber
     * is lost. Separate classes let the injector tell the two flows apart by type.
     */
    class OtpResultFlow : MutableSharedFlow<OtpFlow.Completion> by MutableSharedFlow()
    class SignalChannel : MutableSharedFlow<Signal> by MutableSharedFlow()

    /**
     * Every input that update handles. update's when is an expression over this sealed class, so
     * adding a subclass stops compilation until a branch is added for it.
     */
    sealed class Msg {
        class BribeVexOutput(val output: BribeVex.CustomerEvent) : Msg()

        class CardEntryOutput(val output: CardEntry.Effect) : Msg()

        class BookingConfirmationOutput(val output: BookingConfirmation.Result) : Msg()

        data class OtpFlowOutput(val output: OtpFlow.Completion) : Msg()

        data class EditPaymentMethodOutput(val output: EditPaymentMethod.Output) : Msg()

        data class HandleInput(val input: Signal) : Msg()
    }

    /**
     * NoSignal is the only signal, and update maps it to BookingConfirmation.Update.Cancel.
     */
    sealed class Signal {
        object NoSignal : Signal()
    }

    /**
     * A pure reducer: each branch pairs the unchanged state with exactly one effect, so all real
     * work happens when the effects run. For example, a CardEntry PaymentMethodCreation becomes a
     * PaymentMethodCreation update for the main screen, copying its load state, card info and
     * shouldBookDirectly flag. A CreateNewCreditCard result instead opens card entry with
     * shouldBookDirectly fixed to false. An AddPaymentMethod output from EditPaymentMethod sends
     * Confirm to the main screen.
     */
    fun update(msg: Msg, state: State): app.state.Upd<State, Msg, Deps> = when (msg) {
        is Msg.BribeVexOutput -> when (msg.output) {
            is BribeVex.CustomerEvent.CustomerUpdate -> withEffect(
                state,
                NotifyMainEffects(
                    input = BookingConfirmation.Update.CustomerUpdate(
                        msg.output.customerLce,
                    )
                )
            )
        }

        is Msg.CardEntryOutput -> when (msg.output) {
            is CardEntry.Effect.PaymentMethodCreation -> withEffect(
                state,
                NotifyMainEffects(
                    input = BookingConfirmation.Update.PaymentMethodCreation(
                        paymentMethodLce = msg.output.paymentMethodLce,
                        cardInfo = msg.output.cardInfo,
                        shouldBookDirectly = msg.output.shouldBookDirectly,
                    )
                )
            )
        }

        is Msg.BookingConfirmationOutput -> when (msg.output) {
            is BookingConfirmation.Result.ConfirmationSucceeded -> withEffect(
                state,
                NotifyParentEffect(
                    Confirmation.ConfirmationSucceeded(
                        customerInfo = msg.output.customerInfo,
                        paymentMethod = msg.output.paymentMethod,
                    )
                )
            )

            is BookingConfirmation.Result.ConfirmationInProgressWithNewPaymentMethod -> withEffect(
                state,
                NotifyParentEffect(
                    Confirmation.ConfirmationInProgressWithNewPaymentMethod(
                        customerInfo = msg.output.customerInfo,
                        paymentMethodLce = msg.output.paymentMethodLce,
                    )
                )
            )

            is BookingConfirmation.Result.CreateNewCreditCard -> withEffect(
                state,
                ScreenNavigationEffects(
                    PassThroughEffect(
                        passThrough = ListenerAdapter(
                            CardEntryArgs(
                                customerId = msg.output.customerId,
                                shouldBookDirectly = false,
                            ),
                            3,
                        ) as Creator<FragmentFactory, Fragment>
                    ),
                    false,
                    BookingDepsOutputAccessor.INSTANCE,
                )
            )

            // The contact edit opens over the confirmation; its result comes back as BribeVexOutput.
            is BookingConfirmation.Result.EditContactInformation -> withEffect(
                state,
                ScreenNavigationEffects(
                    PassThroughEffect(
                        passThrough = Creator<FragmentFactory, Fragment> {
                            // This line runs when the navigator invokes the creator, not inside
                            // update. The lambda captures msg so the current customer reaches the
                            // contact-edit screen's arguments.
                            BribeVexFragment().apply { bribeVexArgs = BribeVexArgs(msg.output.customer) }
                        }
                    ),
                    false,
                    BookingDepsOutputAccessor.INSTANCE,
                )
            )
        }

        is Msg.HandleInput -> when (msg.input) {
            is Signal.NoSignal -> withEffect(
                state,
                NotifyMainEffects(
                    input = BookingConfirmation.Update.Cancel
                )
            )
        }

        is Msg.OtpFlowOutput -> withEffect(
            state,
            OtpResultEffects(
                output = msg.output
            )
        )

        is Msg.EditPaymentMethodOutput -> when (msg.output) {
            is EditPaymentMethod.Output.SelectedPaymentMethod -> withEffect(
                state,
                NotifyMainEffects(
                    input = BookingConfirmation.Update.PaymentMethodSelected(
                        paymentMethod = msg.output.paymentMethod,
                    )
                )
            )

            is EditPaymentMethod.Output.AddPaymentMethod -> withEffect(
                state,
                NotifyMainEffects(
                    input = BookingConfirmation.Update.Confirm,
                ),
            )
        }
    }

    /**
     * Has no fields, so saving and restoring it only needs a consistent parcel format.
     */
    object State : Parcelable {
        /**
         * Writes a single int. createFromParcel reads exactly one int back, so the parcel position
         * stays aligned for whatever is read after it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<State> {
            // Consumes the int written above and returns the same singleton, so restoring never
            // creates a second State.
            override fun createFromParcel(parcel: Parcel) = State.apply {
                parcel.readInt()
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<State?> =
                arrayOfNulls<State>(size)
        }
    }
}
