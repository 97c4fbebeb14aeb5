// DslViewBindingListAdapterDelegate's constructor is internal to adapterdelegates4.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package booking.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.list.ListItem2
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Builds a view-binding list delegate from the booking screens' shared row parts. Those parts are
 * Java function objects (binding factories, item matchers, holder set-ups, parent inflaters) that
 * the screens hand over as they are, so each is taken untyped here and used through its function
 * type: bindingFactory inflates the row's binding, typeMatcher tells whether an item at a position
 * is this row's, binderInit sets up a new holder and inflaterFunction gives the parent's inflater.
 */
@Suppress("UNCHECKED_CAST")
fun DslViewBindingListAdapterDelegate(
    bindingFactory: Any,
    typeMatcher: Any,
    binderInit: Any,
    inflaterFunction: Any,
): AdapterDelegate<List<ListItem2>> =
    com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate<ListItem2, ListItem2, ViewBinding>(
        bindingFactory as (LayoutInflater, ViewGroup) -> ViewBinding,
        typeMatcher as (ListItem2, List<ListItem2>, Int) -> Boolean,
        binderInit as AdapterDelegateViewBindingViewHolder<ListItem2, ViewBinding>.() -> Unit,
        inflaterFunction as (ViewGroup) -> LayoutInflater,
    ) as AdapterDelegate<List<ListItem2>>
