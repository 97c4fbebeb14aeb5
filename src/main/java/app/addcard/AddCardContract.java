package app.addcard;

import com.privovik.entities.PaymentCard;
import com.stripe.android.model.CardParams;

/** The add-card form's outcomes and its card event. */
public interface AddCardContract {

    /** Any event of the add-card form. */
    interface Event {
    }

    /** The add-card outcomes; each is also the AddNewCardContract.Output of the same name. */
    interface AddCardOutput {

        /** The form was closed without a card. */
        final class Cancelled extends AddNewCardContract.Output.Cancelled implements AddCardOutput {
            public static final AddCardOutput.Cancelled INSTANCE = new AddCardOutput.Cancelled();

            private Cancelled() {
            }
        }

        /** The card was saved. */
        final class CardAdded extends AddNewCardContract.Output.CardAdded implements AddCardOutput {
            public CardAdded(PaymentCard card) {
                super(card);
            }
        }
    }

    abstract class ViewEvent extends AddNewCardView.CollapsibleCardEvent {

        /** Add card was pressed with the card entered (null when the entry is incomplete). */
        public static final class CardSelected extends ViewEvent {
            public final CardParams card;

            public CardSelected(CardParams card) {
                this.card = card;
            }
        }
    }
}
