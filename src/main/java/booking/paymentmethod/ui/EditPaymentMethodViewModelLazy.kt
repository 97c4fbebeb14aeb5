/*
 * Builds the fragment's EditPaymentMethodViewModel. A ScopedViewModelFactory made from the
 * fragment's scope creates it, and ViewModelProvider, keyed on the fragment, returns the stored
 * instance on later calls.
 */
package booking.paymentmethod.ui

import androidx.lifecycle.ViewModelProvider
import app.ui.flow.ScopedViewModelFactory
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethodViewModel

class EditPaymentMethodViewModelLazy(private val fragment: EffektFragment<*, *, *>) : () -> EditPaymentMethodViewModel {

    override fun invoke(): EditPaymentMethodViewModel {
        val factory = ScopedViewModelFactory(fragment.scope, fragment)
        return ViewModelProvider(fragment, factory).get(EditPaymentMethodViewModel::class.java)
    }
}
