package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ListAdapterDelegate

/**
 * A view binding delegate of a [ListItem2] list, made of its four parts as the list screens hand
 * them over (often as Java lambdas): the binding [binding] inflates, the matcher [on] of its items,
 * the [initializer] of each holder and the [layoutInflater] of a parent.
 */
@Suppress("UNCHECKED_CAST")
fun AdapterDelegate(
    binding: Function2<LayoutInflater, ViewGroup, Any?>,
    on: Function3<Any?, List<Any?>, Int, Any?>,
    initializer: Function1<AdapterDelegateViewBindingViewHolder<Any?, ViewBinding>, Any?>,
    layoutInflater: Function1<ViewGroup, Any?>
): ListAdapterDelegate<List<ListItem2>> = adapterDelegateViewBinding<ListItem2, ListItem2, ViewBinding>(
    { inflater, parent -> binding.invoke(inflater, parent) as ViewBinding },
    { item, items, position -> on.invoke(item, items, position) as Boolean },
    { parent -> layoutInflater.invoke(parent) as LayoutInflater },
    { initializer.invoke(this as AdapterDelegateViewBindingViewHolder<Any?, ViewBinding>) }
)
