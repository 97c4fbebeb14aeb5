/*
 * Sets the contract between the phone sign-in view and its feature: the view emits
 * SignInPhoneEvents and takes ViewModels. ViewEventMapper turns the events into feature wishes,
 * and StateToViewModel builds the model from feature state, so a new event or field also needs
 * those two mappers changed. Events without data are single INSTANCE objects, and the mapper tells
 * them apart with instanceof.
 */
package ribs.signinphone;

import com.badoo.ribs.core.view.RibView;
import com.privovik.squireui.inputs.VerificationCodeTextfield;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

/** The phone sign-in view: the code entry with its send and resend buttons. */
public interface SignInPhoneView extends RibView, ObservableSource<SignInPhoneView.SignInPhoneEvent>, Consumer<SignInPhoneView.ViewModel> {

    /**
     * Every event is a nested final subclass, so the mapper can check each case with instanceof,
     * one after another.
     */
    abstract class SignInPhoneEvent {
        /** Send the code (first page's button). */
        public static final class Continue extends SignInPhoneEvent {
            public static final Continue INSTANCE = new Continue();
        }

        public static final class Resend extends SignInPhoneEvent {
            public static final Resend INSTANCE = new Resend();
        }

        /**
         * Carries the typed code, which the mapper passes on unchanged in DidEnterCode.
         */
        public static final class CodeEntered extends SignInPhoneEvent {
            public final String code;

            public CodeEntered(String code) {
                this.code = code;
            }
        }

        /** The entered code was changed after it was complete. */
        public static final class CodeCleared extends SignInPhoneEvent {
            public static final CodeCleared INSTANCE = new CodeCleared();
        }

        /**
         * Tells the feature whether the code page is showing; it becomes ConfirmShowCode with the
         * same flag.
         */
        public static final class CodeInputVisibilityChanged extends SignInPhoneEvent {
            public final boolean visible;

            public CodeInputVisibilityChanged(boolean visible) {
                this.visible = visible;
            }
        }

        public static final class InvalidPhone extends SignInPhoneEvent {
            public static final InvalidPhone INSTANCE = new InvalidPhone();
        }

        /**
         * The mapper turns Back into ResetCode.
         */
        public static final class Back extends SignInPhoneEvent {
            public static final Back INSTANCE = new Back();
        }

        /** Signed in: the view has shown the success and the step may close. */
        public static final class Done extends SignInPhoneEvent {
            /**
             * SignInPhonePresenter emits it once, the first time codeState is Valid, and
             * ViewEventMapper turns it into ExitPage.
             */
            public static final Done INSTANCE = new Done();
        }
    }

    /**
     * Immutable; the presenter compares showCode with what it showed last, and it renders every
     * other field on each accept.
     */
    final class ViewModel {
        /**
         * Holds at most the last four characters of the number, as StateToViewModel cuts it.
         */
        public final String phoneLast4;
        public final boolean showCode;
        /**
         * Passed to the code field's setState; the value Valid also triggers Done.
         */
        public final VerificationCodeTextfield.State codeState;
        public final boolean requestingCode;
        public final String code;

        public ViewModel(String phoneLast4, boolean showCode, VerificationCodeTextfield.State codeState,
                         boolean requestingCode, String code) {
            this.phoneLast4 = phoneLast4;
            this.showCode = showCode;
            this.codeState = codeState;
            this.requestingCode = requestingCode;
            this.code = code;
        }
    }
}
