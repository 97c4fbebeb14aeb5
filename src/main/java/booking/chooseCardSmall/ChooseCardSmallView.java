package booking.chooseCardSmall;

import com.badoo.ribs.core.view.RibView;

import java.util.List;

import app.ui.VisibilityCallback;
import kotlin.jvm.functions.Function1;

/**
 * The small card chooser's view: an overlay card with the payment rows, add-new-card and select.
 * It shows a ViewModel and sends Events.
 */
public interface ChooseCardSmallView extends RibView, VisibilityCallback {

    /** What the chooser's view reports; ChooseCardSmallEvent holds more of them. */
    abstract class Event {

        /** The overlay was dismissed (a tap on its scrim: EmitEventAction, the overlay controller's dismiss). */
        public static final class AddNewCardClick extends Event {
            public static final AddNewCardClick INSTANCE = new AddNewCardClick();

            private AddNewCardClick() {
            }
        }

        /** The add-new-card row was pressed (ViewClickListener kind 8). */
        public static final class ButtonClicked extends Event {
            public static final ButtonClicked INSTANCE = new ButtonClicked();

            private ButtonClicked() {
            }
        }

        /** A payment row was tapped. */
        public static final class CardSelected extends Event {
            public final CardItem.Entry item;

            public CardSelected(CardItem.Entry item) {
                this.item = item;
            }
        }
    }

    /** The rows, whether the divider above add-new-card shows, and whether select is enabled. */
    final class ViewModel {
        public final List<CardItem.Entry> items;
        public final boolean showDivider;
        public final boolean buttonEnabled;

        public ViewModel(List<CardItem.Entry> items, boolean showDivider, boolean buttonEnabled) {
            this.items = items;
            this.showDivider = showDivider;
            this.buttonEnabled = buttonEnabled;
        }
    }

    /** Gives the view factory, (ViewGroup) -> ChooseCardSmallView; its argument is ignored. */
    interface Factory extends Function1<Object, Object> {
    }
}
