package app.addcard;

import com.badoo.ribs.core.Rib;
import com.privovik.entities.PaymentCard;
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import toothpick.Scope;

/**
 * The add-new-card rib: a collapsible card form that saves a new payment card for the customer
 * and reports it (AddCardContract.AddCardOutput) to its parent.
 */
public interface AddNewCardContract extends Rib {

    /** The parent's scope and the streams to and from the parent. */
    interface Dependency {
        Scope getScope();

        ObservableSource<Input> getInput();

        Consumer<Output> getOutput();
    }

    /** The same dependencies under the names the card chooser gives them. */
    interface Dependencies extends Dependency {
        ObservableSource<Input> getInputs();

        Consumer<Output> getViewOutputs();

        @Override
        default ObservableSource<Input> getInput() {
            return getInputs();
        }

        @Override
        default Consumer<Output> getOutput() {
            return getViewOutputs();
        }
    }

    /** What the parent sends. */
    abstract class Input {

        /** Start the form afresh. */
        public static final class Load extends Input {
            public static final Load INSTANCE = new Load();

            private Load() {
            }
        }
    }

    /** What the rib reports; AddCardContract.AddCardOutput names the same cases. */
    abstract class Output {

        /** The card was saved. */
        public static class CardAdded extends Output {
            public final PaymentCard card;

            public CardAdded(PaymentCard card) {
                this.card = card;
            }
        }

        /** The form was closed without a card. */
        public static class Cancelled extends Output {
            protected Cancelled() {
            }
        }
    }

    /** How the rib is put together: its router's transitions and its view factory. */
    final class Params {
        public final TransitionHandler routingSource;
        public final Function1<Object, Object> viewFactory;

        public Params(TransitionHandler routingSource, Function1<Object, Object> viewFactory) {
            this.routingSource = routingSource;
            this.viewFactory = viewFactory;
        }

        /**
         * The form with the mask of the arguments left at their defaults: bit 1, no transitions;
         * bit 2, the view factory that inflates rib_add_new_card.
         */
        public Params(TransitionHandler routingSource, Function1<Object, Object> viewFactory, int defaultsMask,
                Object marker) {
            this((defaultsMask & 1) != 0 ? null : routingSource,
                    (defaultsMask & 2) != 0 ? it -> AddNewCardViewFactory.INSTANCE : viewFactory);
        }
    }
}
