package app.cards

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewbinding.ProcessingListBinding
import booking.chooseCardSmall.CardItem
import booking.chooseCardSmall.PaymentViewHolder
import com.jakewharton.rxrelay2.PublishRelay

/**
 * The saved cards screen made from rib_cards: the card list (a tap selects a card), the add-card
 * link and the close button. [events] is a new relay when bit 2 of [mask] is set.
 */
class CardsPresenter(
    @JvmField val binding: ProcessingListBinding,
    relay: PublishRelay<CardsFeatureEvents.Event>?,
    mask: Int
) : CardsView(if (mask and 2 != 0 || relay == null) PublishRelay.create() else relay) {

    @JvmField val adapter = CardItem(PaymentViewHolder.PaymentCardSize.BIG) { entry -> PaymentCardSelectedHandler(this).invoke(CardItem.Clicked(entry.card)) }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = adapter
        // The binding's title is the add-card link of rib_cards.
        binding.title.setOnClickListener { events.accept(CardsFeatureEvents.Event.AddCardClicked()) }
        binding.closeButton.setOnClickListener { events.accept(CardsFeatureEvents.Event.Dismissed) }
    }

    override val androidView: ViewGroup
        get() = binding.root

    override fun accept(item: CardsFeatureEvents.Item) {
        adapter.setItems(item.items)
        // A guest has no saved cards to add to.
        binding.title.visibility = if (item.isForGuest) View.GONE else View.VISIBLE
    }
}
