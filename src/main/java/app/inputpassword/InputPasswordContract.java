package app.inputpassword;

import android.view.ViewGroup;

import com.badoo.ribs.core.Rib;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import toothpick.Scope;

/**
 * Contract of the password input of account creation: what its parent sends it, what it tells its
 * parent, and how its view is made. InputPasswordComponent and InputPasswordEvents are the names
 * other files use for it.
 */
public interface InputPasswordContract extends Rib {

    /** What the parent hands the password input. */
    interface ParentComponent {
        ObservableSource<Input> getInput();

        Consumer<Output> getOutput();

        Scope getScope();

        default ObservableSource<Input> input() {
            return getInput();
        }

        default Consumer<Output> output() {
            return getOutput();
        }

        default Scope parentComponent() {
            return getScope();
        }
    }

    interface Parent extends ParentComponent {
    }

    /** The parent's status: busy, or an error to show under the password. */
    abstract class Input {
        public static final class Loading extends Input {
            public final boolean loading;

            public Loading(boolean loading) {
                this.loading = loading;
            }
        }

        public static final class Error extends Input {
            public final Throwable error;

            public Error(Throwable error) {
                this.error = error;
            }
        }
    }

    /** What the password input tells its parent (a password step's handler reads it as an {@link Outcome}). */
    abstract class Output extends Outcome {
        public static final class PasswordEntered extends Output {
            public final String password;
            public final boolean isValid;

            public PasswordEntered(String password, boolean isValid) {
                this.password = password;
                this.isValid = isValid;
            }
        }

        public static final class Continue extends Output {
            public static final Continue INSTANCE = new Continue();
        }

        public static final class Skip extends Output {
            public static final Skip INSTANCE = new Skip();
        }
    }

    /** How a password step ended. */
    abstract class Outcome {
        public static final class Completed extends Outcome {
            public static final Completed INSTANCE = new Completed();
        }

        public static final class Back extends Outcome {
            public static final Back INSTANCE = new Back();
        }

        public static final class Forgot extends Outcome {
            public static final Forgot INSTANCE = new Forgot();
        }
    }

    /** Makes the view factory from whether the "new password" title shows. */
    final class Module {
        public final Function1<Boolean, Function1<ViewGroup, PasswordView>> factory;

        public Module(Function1<Boolean, Function1<ViewGroup, PasswordView>> factory) {
            this.factory = factory;
        }

        /** Default: the rib_input_password view. */
        public Module(Object factory, int mask, Object marker) {
            this(showPassword -> new InputPasswordViewInflater(showPassword)::invoke);
        }
    }
}
