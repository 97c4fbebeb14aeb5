package app.cards

import com.badoo.ribs.core.view.RibView
import com.privovik.entities.PaymentCard
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * The saved cards view: it shows an [Item] and sends [Event]s. A card clicked or picked in the
 * list selects it; the add-card button asks for the add-card screen.
 */
interface CardsFeatureEvents : RibView, ObservableSource<CardsFeatureEvents.Event>, Consumer<CardsFeatureEvents.Item> {

    sealed class Event {
        open class Selected(@JvmField val value: PaymentCard) : Event()
        class PaymentCardClicked(card: PaymentCard) : Selected(card)
        class PaymentCardSelected(card: PaymentCard) : Selected(card)
        class Updated(@JvmField val value: PaymentCard) : Event()
        open class AddCardClicked : Event()
        object ButtonClicked : AddCardClicked()
        object Dismissed : Event()
    }

    /** The rows of the card list, and whether nobody is signed in (a guest has no saved cards). */
    class Item(@JvmField val items: List<Any?>, @JvmField val isForGuest: Boolean)
}
