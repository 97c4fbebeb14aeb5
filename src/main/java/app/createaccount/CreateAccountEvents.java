package app.createaccount;

import android.view.ViewGroup;

import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountRouter;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import toothpick.Scope;

/**
 * Contract of the first step of creating an account (e-mail and password): what the sign-up flow
 * sends it and what it reports. CreateAccountContract is the name other files use for it.
 */
public interface CreateAccountEvents extends Rib {

    /** What the sign-up flow hands the step, as the builder reads it. */
    interface Parent {
        Scope getScope();

        ObservableSource<Input> getInputEvents();

        Consumer<Output> getOutputRelay();
    }

    /** The same, as the sign-up flow implements it. */
    interface Dependencies extends Parent {
        ObservableSource<Event> getInput();

        Consumer<Output> getOutput();

        @SuppressWarnings({"unchecked", "rawtypes"})
        default ObservableSource<Input> getInputEvents() {
            return (ObservableSource) getInput();
        }

        default Consumer<Output> getOutputRelay() {
            return getOutput();
        }
    }

    /** What the sign-up flow sends the step. */
    abstract class Input {
    }

    abstract class Event extends Input {
        /** An e-mail already known (e.g. from Google) to put in the field. */
        public static final class EmailEntered extends Event {
            public final String email;

            public EmailEntered(String email) {
                this.email = email;
            }
        }
    }

    /** What the step reports. */
    abstract class Output {
        /** The user skipped the password: the flow is done. */
        public static final class Done extends Output {
            public static final Done INSTANCE = new Done();
        }

        public static final class Closed extends Output {
            public static final Closed INSTANCE = new Closed();
        }

        public static final class Created extends Output {
            public static final Created INSTANCE = new Created();
        }
    }

    abstract class NewsEvent extends Output {
        /** E-mail and password are valid: go on to the next step with them. */
        public static final class Navigate extends NewsEvent {
            public final String email;
            public final String password;

            public Navigate(String email, String password) {
                this.email = email;
                this.password = password;
            }
        }
    }

    /** How the step is made: its router's transitions and its view. */
    final class Overrides {
        public final TransitionHandler<CreateAccountRouter.Configuration> configurations;
        public final Function1<Object, Function1<ViewGroup, CreateAccountView>> contentFactory;

        public Overrides(TransitionHandler<CreateAccountRouter.Configuration> configurations,
                         Function1<Object, Function1<ViewGroup, CreateAccountView>> contentFactory) {
            this.configurations = configurations;
            this.contentFactory = contentFactory;
        }

        /** Defaults: no transitions and the rib_create_account view. */
        @SuppressWarnings("unchecked")
        public Overrides(Object configurations, Object contentFactory, int mask, Object marker) {
            this(null, dependencies -> (Function1<ViewGroup, CreateAccountView>) (Function1<?, ?>) CreateAccountViewInflater.INSTANCE);
        }
    }
}
