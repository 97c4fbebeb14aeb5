package booking.chooseCardSmall.mapper

import app.booking.util.BookingUtils
import booking.chooseCardSmall.CardItem
import booking.chooseCardSmall.ChooseCardSmallContract
import booking.chooseCardSmall.ChooseCardSmallEvent
import booking.chooseCardSmall.ChooseCardSmallView
import booking.chooseCardSmall.signal.ChooseCardSmallSignal
import com.privovik.SquireMOTW.R
import com.privovik.squire.ribs.booking_flow.choose_card_small.feature.ChooseCardSmallFeature

/** The chooser's final choice goes to the parent; adding a card stays inside the chooser. */
object OutputBinding : (ChooseCardSmallFeature.Event) -> ChooseCardSmallContract.ChooseCardSmallOutput? {
    override fun invoke(event: ChooseCardSmallFeature.Event): ChooseCardSmallContract.ChooseCardSmallOutput? =
        when (event) {
            is ChooseCardSmallFeature.Event.CardChosen -> ChooseCardSmallContract.ChooseCardSmallOutput.CardSelected(event.card)
            is ChooseCardSmallFeature.Event.GooglePayChosen -> ChooseCardSmallContract.ChooseCardSmallOutput.GooglePaySelected
            is ChooseCardSmallFeature.Event.Dismissed -> ChooseCardSmallContract.ChooseCardSmallOutput.Dismissed
            is ChooseCardSmallFeature.Event.AddNewCard, is ChooseCardSmallFeature.Event.AddNewCardClosed -> null
        }
}

/** Hide acts on the view only; a dismissal from the parent leaves the choice as it was. */
object InputBinding : (ChooseCardSmallContract.ChooseCardSmallInput) -> ChooseCardSmallFeature.Wish? {
    override fun invoke(input: ChooseCardSmallContract.ChooseCardSmallInput): ChooseCardSmallFeature.Wish? =
        when (input) {
            is ChooseCardSmallContract.ChooseCardSmallInput.Dismissed -> ChooseCardSmallFeature.Wish.Back
            else -> null
        }
}

/**
 * The saved cards (the chosen one checked), then Google Pay where the device offers it; select
 * is enabled once something is chosen.
 */
object ViewStateBinding : (ChooseCardSmallFeature.State) -> ChooseCardSmallView.ViewModel {
    override fun invoke(state: ChooseCardSmallFeature.State): ChooseCardSmallView.ViewModel {
        val items = ArrayList<CardItem.Entry>()
        state.cards.forEach { card ->
            val details = card.details
            val icon = if (details == null) R.drawable.ic_payment_card else BookingUtils.getPaymentIcon(details)
            items.add(CardItem.Card(icon, "\u2022\u2022\u2022\u2022 ${card.last4}", card, card == state.selectedCard))
        }
        if (state.isReadyToPayWithGoogle) {
            items.add(CardItem.GooglePay(R.drawable.ic_google_pay_gray, state.googlePaySelected))
        }
        return ChooseCardSmallView.ViewModel(
            items,
            state.cards.isNotEmpty(),
            state.selectedCard != null || state.googlePaySelected,
        )
    }
}

/**
 * Rows choose, select confirms, add-new-card (its ButtonClicked) asks for the card form, and the
 * overlay's dismissal (AddNewCardClick, sent by EmitEventAction) dismisses the chooser.
 */
object ViewEventBinding : (ChooseCardSmallView.Event) -> ChooseCardSmallFeature.Wish? {
    override fun invoke(event: ChooseCardSmallView.Event): ChooseCardSmallFeature.Wish? = when (event) {
        is ChooseCardSmallView.Event.CardSelected -> event.item.card
            ?.let { ChooseCardSmallFeature.Wish.SelectCard(it) }
            ?: ChooseCardSmallFeature.Wish.SelectGooglePay
        is ChooseCardSmallEvent.Action.Select -> ChooseCardSmallFeature.Wish.Confirm
        is ChooseCardSmallView.Event.ButtonClicked -> ChooseCardSmallFeature.Wish.AddNewCard
        is ChooseCardSmallView.Event.AddNewCardClick -> ChooseCardSmallFeature.Wish.Dismiss
        else -> null
    }
}

/** Add-new-card is also recorded as a routing signal. */
object RoutingBinding : (ChooseCardSmallView.Event) -> ChooseCardSmallSignal.Signal? {
    override fun invoke(event: ChooseCardSmallView.Event): ChooseCardSmallSignal.Signal? = when (event) {
        is ChooseCardSmallView.Event.ButtonClicked -> ChooseCardSmallSignal.Signal.OpenAddNewCard
        else -> null
    }
}
