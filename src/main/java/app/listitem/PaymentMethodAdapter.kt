@file:JvmName("PaymentMethodAdapter")

package app.listitem

import android.view.LayoutInflater
import app.list.ListItem2 as ListItem
import app.viewbinding.PaymentMethodBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The delegate for the payment-method rows ([CheckmarkListItem]): each bind shows the method and its checkmark
 * (through [PaymentMethodPayloadBinder]), and a tap on an enabled row hands the row's id to [onClick].
 */
fun createPaymentMethodAdapter(onClick: (String) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<CheckmarkListItem, ListItem, PaymentMethodBinding>(
        viewBinding = { inflater, parent -> PaymentMethodBindingFactory.INSTANCE.invoke(inflater, parent) as PaymentMethodBinding },
        on = { item, _, _ -> item is CheckmarkListItem },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    ) {
        binding.root.setOnClickListener { onClick(item.id) }
        val binder = PaymentMethodPayloadBinder(this)
        bind { payloads -> binder.invoke(payloads) }
    }
