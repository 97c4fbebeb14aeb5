package app.addcard;

import com.privovik.entities.PaymentCard;
import com.stripe.android.model.CardParams;

/** The add-card form's outcomes and its card event. */
public interface AddCardContract {

    /** Any event of the add-card form. */
    interface Event {
    }

    abstract class AddCardOutput extends AddNewCardContract.Output {

        /** The form was closed without a card. */
        public static final class Cancelled extends AddCardOutput {
            public static final Cancelled INSTANCE = new Cancelled();

            private Cancelled() {
            }
        }

        /** The card was saved. */
        public static final class CardAdded extends AddCardOutput {
            public final PaymentCard card;

            public CardAdded(PaymentCard card) {
                this.card = card;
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
