package ribs.signinphone;

import android.view.ViewGroup;

import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;
import com.privovik.entities.Customer;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneRouter;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import toothpick.Scope;

/**
 * Contract of phone sign-in: the sign-in flow sends it wishes (continue with a known customer), it
 * reports how sign-in ended.
 */
public interface SignInPhoneContract extends Rib {

    /** What the sign-in flow hands the phone step. */
    interface SignInPhoneDependency {
        Scope getScope();

        ObservableSource getInputs();

        Consumer<Outcome> getOutputs();

        @SuppressWarnings("unchecked")
        default ObservableSource<Input> getInput() {
            return (ObservableSource<Input>) getInputs();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        default Consumer<Output> getOutput() {
            return (Consumer) getOutputs();
        }
    }

    /** The dependency under the name the sign-in flow implements. */
    interface Interactor extends SignInPhoneDependency {
    }

    /** What the phone step is told. */
    abstract class Input {
    }

    abstract class Wish extends Input {
    }

    abstract class Intent extends Wish {
        /** Send the code to the customer's known phone; the names and e-mail are kept for the sign-in. */
        public static final class ProceedSignIn extends Intent {
            public final String phone;
            public final String firstName;
            public final String lastName;
            public final String email;

            public ProceedSignIn(String phone, String firstName, String lastName, String email) {
                this.phone = phone;
                this.firstName = firstName;
                this.lastName = lastName;
                this.email = email;
            }

            /** Kotlin-style call with defaults: bit 0 of mask leaves the phone out. */
            public ProceedSignIn(String phone, String firstName, String lastName, String email, int mask, Object marker) {
                this((mask & 1) != 0 ? null : phone, firstName, lastName, email);
            }
        }
    }

    /** What the phone step reports. */
    abstract class Output {
    }

    abstract class Outcome extends Output {
        public static final class SignedIn extends Outcome {
            public final String token;
            public final Customer customer;

            public SignedIn(String token, Customer customer) {
                this.token = token;
                this.customer = customer;
            }
        }

        /** The code was accepted, but the customer's profile misses required information. */
        public static final class RequiresInfo extends Outcome {
            public static final RequiresInfo INSTANCE = new RequiresInfo();
        }

        public static final class Dismissed extends Outcome {
            public static final Dismissed INSTANCE = new Dismissed();
        }
    }

    /** How the phone step is made: its view factory and its router's transitions. */
    final class SignInPhoneRouterConfig {
        public final Function1<Object, Function1<ViewGroup, SignInPhoneView>> viewFactory;
        public final TransitionHandler<SignInPhoneRouter.Configuration> anchors;

        public SignInPhoneRouterConfig(Function1<Object, Function1<ViewGroup, SignInPhoneView>> viewFactory,
                                       TransitionHandler<SignInPhoneRouter.Configuration> anchors) {
            this.viewFactory = viewFactory;
            this.anchors = anchors;
        }

        /** Defaults: the rib_sign_in_phone view and no transitions. */
        @SuppressWarnings("unchecked")
        public SignInPhoneRouterConfig(Object viewFactory, Object anchors, int mask, Object marker) {
            this(dependencies -> (Function1<ViewGroup, SignInPhoneView>) (Function1<?, ?>) SignInPhoneViewInflater.INSTANCE, null);
        }
    }
}
