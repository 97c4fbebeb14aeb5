package app.addcard.bindings

import app.addcard.AddCardContract
import app.addcard.AddNewCardContract
import app.addcard.AddNewCardView
import com.privovik.resources.Text
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature
import events2.ViewEventHandler

/** A saved card goes to the parent as CardAdded, a form closed without one as Cancelled; other news goes nowhere. */
object CardStateBinding : (AddNewCardFeature.News) -> AddNewCardContract.Output? {
    override fun invoke(news: AddNewCardFeature.News): AddNewCardContract.Output? = when (news) {
        is AddNewCardFeature.News.CardAdded -> AddCardContract.AddCardOutput.CardAdded(news.card)
        is AddNewCardFeature.News.Cancelled -> AddCardContract.AddCardOutput.Cancelled.INSTANCE
        is AddNewCardFeature.News.Nothing -> null
    }
}

/** The parent's Load starts the form afresh. */
object CardVisibilityBinding : (AddNewCardContract.Input) -> AddNewCardFeature.Wish? {
    override fun invoke(input: AddNewCardContract.Input): AddNewCardFeature.Wish? = when (input) {
        is AddNewCardContract.Input.Load -> AddNewCardFeature.Wish.Load
        else -> null
    }
}

/** The card is collapsed into the sheet when it is embedded; errors show their message. */
object ViewStateBinding : (AddNewCardFeature.State) -> AddNewCardView.CollapsibleCardViewModel {
    override fun invoke(state: AddNewCardFeature.State) = AddNewCardView.CollapsibleCardViewModel(
        state.embedded,
        state.makeDefault,
        state.error?.let { Text.PlainText(it.message ?: it.toString()) },
        state.loading,
    )
}

/** The make-default box, the add button and the closed form (its overlay's dismiss callback) become the feature's wishes. */
object ViewEventBinding : (AddNewCardView.CollapsibleCardEvent) -> AddNewCardFeature.Wish? {
    override fun invoke(event: AddNewCardView.CollapsibleCardEvent): AddNewCardFeature.Wish? = when (event) {
        is AddNewCardView.ViewEvent.DefaultChanged -> AddNewCardFeature.Wish.MakeDefault(event.isDefault)
        is AddCardContract.ViewEvent.CardSelected -> AddNewCardFeature.Wish.AddCard(event.card)
        is AddNewCardView.ViewEvent.CallbackInvoked -> AddNewCardFeature.Wish.Cancel
        else -> null
    }
}

/** Every view event also goes to the UI event relay. */
object ViewEventHandlerBinding : (AddNewCardView.CollapsibleCardEvent) -> ViewEventHandler.UiEvent {
    override fun invoke(event: AddNewCardView.CollapsibleCardEvent): ViewEventHandler.UiEvent =
        ViewEventHandler.UiEvent.ViewEvent(event)
}
