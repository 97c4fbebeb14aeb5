package garvarix;

import android.view.ViewGroup;

import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;
import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import toothpick.Scope;

/**
 * Contract of the welcome screen of sign-up (IxteNex): sign in, create an account, continue with
 * Google or leave.
 */
public interface IxteNexContract extends Rib {

    /** What the parent hands the screen. */
    interface Dependencies {
        ObservableSource<Event> getInput();

        Consumer<Output> getOutput();

        Scope getScope();

        default ObservableSource<Event> input() {
            return getInput();
        }

        default Consumer<Output> output() {
            return getOutput();
        }

        default Scope parentScope() {
            return getScope();
        }
    }

    /** Events about the screen: what its parent tells it and what the screen asks its parent for. */
    abstract class Event {
        /** An action of the screen was chosen. */
        public static final class ActionClicked extends Event {
            public final IxteNexFeature.IxteNexAction action;

            public ActionClicked(IxteNexFeature.IxteNexAction action) {
                this.action = action;
            }
        }

        /** The parent is busy (true) or done (false). */
        public static final class Loading extends Event {
            public final boolean loading;

            public Loading(boolean loading) {
                this.loading = loading;
            }
        }

        public static class CreateAccount extends Event {
            public static final CreateAccount INSTANCE = new CreateAccount();
        }

        public static class EmailSignIn extends Event {
            public static final EmailSignIn INSTANCE = new EmailSignIn();
        }

        public static final class GoogleSignIn extends Event implements Output {
            public static final GoogleSignIn INSTANCE = new GoogleSignIn();
        }

        public static class Dismissed extends Event {
            public static final Dismissed INSTANCE = new Dismissed();
        }
    }

    /**
     * What the screen tells its parent. The parent reads these as the screen's events: sign in is EmailSignIn, sign up
     * is CreateAccount, Google is GoogleSignIn and back is Dismissed.
     */
    interface Output {
        final class SignIn extends Event.EmailSignIn implements Output {
            public static final SignIn INSTANCE = new SignIn();
        }

        final class SignUp extends Event.CreateAccount implements Output {
            public static final SignUp INSTANCE = new SignUp();
        }

        final class Help extends Event implements Output {
            public static final Help INSTANCE = new Help();
        }

        final class Back extends Event.Dismissed implements Output {
            public static final Back INSTANCE = new Back();
        }
    }

    /** How the screen looks: its view factory and its transitions. */
    final class Customization {
        public final Function1<Object, Function1<ViewGroup, IxteNexView>> viewFactoryProvider;
        public final TransitionHandler anchorConstraints;

        public Customization(Function1<Object, Function1<ViewGroup, IxteNexView>> viewFactoryProvider,
                             TransitionHandler anchorConstraints) {
            this.viewFactoryProvider = viewFactoryProvider;
            this.anchorConstraints = anchorConstraints;
        }

        /** Defaults: the rib_garvarix view and no transitions. */
        @SuppressWarnings("unchecked")
        public Customization(Object viewFactoryProvider, Object anchorConstraints, int mask, Object marker) {
            this(dependencies -> (Function1<ViewGroup, IxteNexView>) (Function1<?, ?>) IxteNexViewFactory.INSTANCE, null);
        }
    }
}
