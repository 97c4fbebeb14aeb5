package app.addcard;

import com.badoo.ribs.core.view.RibView;
import com.privovik.resources.Text;

import app.ui.VisibilityCallback;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * The add-new-card view: the card form in an overlay that opens and closes. It shows a
 * CollapsibleCardViewModel and sends CollapsibleCardEvents.
 */
public interface AddNewCardView extends RibView, VisibilityCallback,
        ObservableSource<AddNewCardView.CollapsibleCardEvent>, Consumer<AddNewCardView.CollapsibleCardViewModel> {

    /** Opens the card as soon as the view is attached. */
    default void bind() {
        onOpen();
    }

    /** Every event of the card form; ViewEvent and AddCardContract.ViewEvent are its kinds. */
    abstract class CollapsibleCardEvent implements AddCardContract.Event {
    }

    abstract class ViewEvent extends CollapsibleCardEvent {

        /** The overlay's dismiss callback ran. */
        public static final class CallbackInvoked extends ViewEvent {
            public static final CallbackInvoked INSTANCE = new CallbackInvoked();

            private CallbackInvoked() {
            }
        }

        /** The make-default box changed. */
        public static final class DefaultChanged extends ViewEvent {
            public final boolean isDefault;

            public DefaultChanged(boolean isDefault) {
                this.isDefault = isDefault;
            }
        }
    }

    /** Whether the card is collapsed into the sheet, the make-default box, the error and progress. */
    final class CollapsibleCardViewModel {
        public final boolean collapsed;
        public final boolean checked;
        public final Text error;
        public final boolean loading;

        public CollapsibleCardViewModel(boolean collapsed, boolean checked, Text error, boolean loading) {
            this.collapsed = collapsed;
            this.checked = checked;
            this.error = error;
            this.loading = loading;
        }
    }

    /** Gives the view factory; its argument is ignored. */
    interface CardMapper extends Function1<Object, Object> {
    }
}
