/*
 * Turns each view event into one feature wish by testing its class with instanceof. Events without
 * data map to single wish objects, while CodeEntered and CodeInputVisibilityChanged carry their
 * code or flag into a new wish. An event with no branch yields null.
 */
package ribs.signinphone;

import auth.signin.phone.SignInPhoneFeature;

import kotlin.jvm.functions.Function1;

/** Events of the phone sign-in view to wishes of its feature (and of its analytics). */
public final class ViewEventMapper implements Function1<SignInPhoneView.SignInPhoneEvent, SignInPhoneFeature.Wish> {
    public static final ViewEventMapper INSTANCE = new ViewEventMapper();

    @Override
    public SignInPhoneFeature.Wish invoke(SignInPhoneView.SignInPhoneEvent event) {
        // The event classes are final and do not extend one another, so at most one branch can
        // match and the order of the tests does not matter.
        if (event instanceof SignInPhoneView.SignInPhoneEvent.Continue) {
            return SignInPhoneFeature.Wish.RequestCode.INSTANCE;
        } else if (event instanceof SignInPhoneView.SignInPhoneEvent.Resend) {
            return SignInPhoneFeature.Wish.ResendCode.INSTANCE;
        } else if (event instanceof SignInPhoneView.SignInPhoneEvent.CodeEntered) {
            return new SignInPhoneFeature.Wish.DidEnterCode(((SignInPhoneView.SignInPhoneEvent.CodeEntered) event).code);
        } else if (event instanceof SignInPhoneView.SignInPhoneEvent.CodeCleared) {
            return SignInPhoneFeature.Wish.CancelCode.INSTANCE;
        } else if (event instanceof SignInPhoneView.SignInPhoneEvent.CodeInputVisibilityChanged) {
            return new SignInPhoneFeature.Wish.ConfirmShowCode(((SignInPhoneView.SignInPhoneEvent.CodeInputVisibilityChanged) event).visible);
        } else if (event instanceof SignInPhoneView.SignInPhoneEvent.Back) {
            // Back does not leave the page through the mapper; it becomes ResetCode, and the
            // feature decides what that does.
            return SignInPhoneFeature.Wish.ResetCode.INSTANCE;
        } else if (event instanceof SignInPhoneView.SignInPhoneEvent.Done) {
            // Done, sent once by the presenter, is the only event that becomes ExitPage.
            return SignInPhoneFeature.Wish.ExitPage.INSTANCE;
        }
        // InvalidPhone, for example, has no branch and ends here.
        return null;
    }
}
