package app.cardinput.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.inputitems.CardInputListItem
import app.list.ListItem2
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.privovik.squireui.inputs.LabeledInputCard
import com.stripe.android.model.CardParams
import com.stripe.android.view.CardValidCallback

/*
 * The card entry row of a list (a CardInputListItem): a labelled Stripe card input that reports
 * each complete card the user enters.
 */

/** The card row's view binding: the labelled card input is the whole row. */
class CardInputBinding(val input: LabeledInputCard) : ViewBinding {
    override fun getRoot(): LabeledInputCard = input
}

/** Creates the card row's input view, as wide as the list. */
object ViewInflateFunction : (ViewGroup) -> LabeledInputCard {
    override fun invoke(parent: ViewGroup): LabeledInputCard = LabeledInputCard(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
}

/** Makes the card row's binding around the view that inflateView creates. */
class CardInputBindingFactory(
    private val inflateView: (ViewGroup) -> LabeledInputCard,
) : (LayoutInflater, ViewGroup) -> CardInputBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CardInputBinding =
        CardInputBinding(inflateView(parent))
}

/** The card row draws the list's CardInputListItems. */
class CardInputItemMatcher : (ListItem2, List<ListItem2>, Int) -> Boolean {
    override fun invoke(item: ListItem2, items: List<ListItem2>, position: Int): Boolean = item is CardInputListItem
}

/** The card row's inflater comes from the list's context. */
object CardInputParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}

/** What the card row does with a card: onCardEntered gets each complete card the user enters, null while it is invalid. */
class CardInputDelegateSetup(val onCardEntered: (CardParams?) -> Unit)

/** Picks the card input out of the row's binding. */
object CardInputFieldSelector : (CardInputBinding) -> LabeledInputCard {
    override fun invoke(binding: CardInputBinding): LabeledInputCard = binding.input
}

/** No extra work when a card row is bound. */
object EmptyItemAction : (CardInputListItem) -> Unit {
    override fun invoke(item: CardInputListItem) = Unit
}

/** No extra work when a card row is created. */
object EmptyHolderAction : (AdapterDelegateViewBindingViewHolder<CardInputListItem, CardInputBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CardInputListItem, CardInputBinding>) = Unit
}

/**
 * Sets up a created card row: the input reports complete cards through setup, and each bind
 * shows the item's label, error and enabled state, then runs onBind; onCreate runs once per row.
 */
class CardInputAdapterDelegate(
    private val setup: CardInputDelegateSetup,
    private val fieldSelector: (CardInputBinding) -> LabeledInputCard,
    private val onBind: (CardInputListItem) -> Unit,
    private val onCreate: (AdapterDelegateViewBindingViewHolder<CardInputListItem, CardInputBinding>) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<CardInputListItem, CardInputBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CardInputListItem, CardInputBinding>) {
        val input = fieldSelector(holder.binding)
        input.cardValidCallbackListener = CardValidCallback { isValid, _ ->
            // An invalid card is reported as null: the card entry then shows its invalid-card message.
            setup.onCardEntered(input.card.takeIf { isValid })
        }
        holder.bind {
            val item = holder.item
            input.label.text = item.title.resolve(holder.context)
            input.setError(item.error?.resolve(holder.context)?.toString())
            input.isEnabled = item.isEnabled
            input.cardView.isEnabled = item.isEnabled
            onBind(item)
        }
        onCreate(holder)
    }
}
