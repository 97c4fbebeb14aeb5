/*
 * Handles a CardItem.Clicked by sending a PaymentCardSelected event for the clicked card to the
 * presenter.
 */
package app.cards;

import timber.log.Timber;

import booking.chooseCardSmall.CardItem;

import com.privovik.entities.PaymentCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentCardSelectedHandler extends Lambda implements Function1 {
    public final CardsPresenter presenter;
    public PaymentCardSelectedHandler(CardsPresenter cardsPresenter) {
        super(1);
        this.presenter = cardsPresenter;
    }

    @Override
    public Object invoke(Object o) {
        CardItem.Clicked clicked = (CardItem.Clicked) o;
        PaymentCard card = clicked.card;
        // Unlike PaymentCardClickListener, a missing card is only logged as an error, and no event
        // is sent, so nothing downstream reacts.
        if (card == null) {
            Timber.Forest.e("Card is null");
        } else {
            presenter.events.accept(new CardsFeatureEvents.Event.PaymentCardSelected(card));
        }
        return Unit.INSTANCE;
    }

}
