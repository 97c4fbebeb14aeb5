/*
 * Converts cards feature state into a list model. Each payment card becomes one CardItem.Card in
 * the same order, marked selected when it equals the state's selected card. The state's guest flag
 * is passed through unchanged.
 */
package mappers.cards;

import com.privovik.SquireMOTW.R;
import com.privovik.entities.Details;
import com.privovik.entities.PaymentCard;
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;

import app.booking.util.BookingUtils;
import app.cards.CardsFeatureEvents;

import booking.chooseCardSmall.CardItem;

import app.util.StringHelpers;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CardsStateMapper implements Function1<CardsFeature.State, CardsFeatureEvents.Item> {
    public static final CardsStateMapper INSTANCE = new CardsStateMapper();

    @Override
    public CardsFeatureEvents.Item invoke(CardsFeature.State state) {
        Iterable<PaymentCard> cards = state.cards;
        // Presizes the list to the card count when cards is a Collection, and otherwise to 10.
        ArrayList<CardItem.Card> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
        for (PaymentCard card : cards) {
            Details details = card.getDetails();
            // Cards without details fall back to the generic card icon; otherwise BookingUtils
            // picks the icon from the details.
            int iconRes = details == null ? R.drawable.ic_payment_card : BookingUtils.getPaymentIcon(details);
            Details lastDetails = card.getDetails();
            // The label is four bullet characters and a space, then the last four digits read
            // again from the details. With no details, a null suffix is passed to
            // StringHelpers.concat.
            String text = StringHelpers.concat("\u2022\u2022\u2022\u2022 ",
                    lastDetails == null ? null : lastDetails.getLast4());
            // Mask 56 leaves the fourth to sixth parameters at their defaults.
            list.add(new CardItem.Card(iconRes, text, card, false, null, null,
                    Objects.equals(state.selectedCard, card), 56, null));
        }
        return new CardsFeatureEvents.Item(list, state.isForGuest);
    }
}
