/*
 * Declares the payment-method picker's messages, outputs, state and dependencies. OnItemSelected
 * records an item's id, and Submit turns that id into an Output. State is Parcelable so the store
 * can keep it alongside SavedStateHandle. Deps bundles the screen args, the navigation Router and
 * the ParentListener, whose onOutput takes an Output.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method

import android.os.Parcelable
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

object EditPaymentMethod {

    sealed class Msg {
        data class OnItemSelected(val itemId: String) : Msg()
        object Submit : Msg()
    }

    sealed class Output {
        data class SelectedPaymentMethod(val paymentMethod: PaymentMethod) : Output()
        object AddPaymentMethod : Output()
    }

    @Parcelize
    data class State(
        val paymentMethods: List<PaymentMethod>,
        val selectedPaymentMethodId: String?,
        val dismissScreen: Event<ParcelableUnit>? = null,
    ) : Parcelable

    class Deps @Inject constructor(
        val args: EditPaymentMethodArgs,
        val router: Router,
        val parentListener: ParentListener
    )

    interface ParentListener {
        fun onOutput(output: Output)
    }
}
