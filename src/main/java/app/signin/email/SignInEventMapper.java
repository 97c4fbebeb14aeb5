/*
 * Maps each email sign-in view event to an auth feature wish. Started maps to null, and any
 * unlisted event type throws. Events carrying data pass their email, showed flag or code straight
 * into the wish, and the others map to shared singleton wishes.
 */
package app.signin.email;

import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

import app.signin.EmailSignInView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class SignInEventMapper implements Function1 {
    public static final SignInEventMapper INSTANCE = new SignInEventMapper();

    @Override
    public Object invoke(Object o) {
        EmailSignInView.ViewEvent event = (EmailSignInView.ViewEvent) o;
        Intrinsics.checkNotNullParameter(event, "event");
        Object wish;
        if (event instanceof EmailSignInView.ViewEvent.EmailUpdated) {
            wish = new AuthEmailFeature.Wish.UpdateEmail(((EmailSignInView.ViewEvent.EmailUpdated) event).email);
        } else if (event instanceof EmailSignInView.ViewEvent.PressedContinue) {
            // PressedContinue requests the code, while the ResendCode event further down (the code
            // being edited) resets the code field with Hide.
            wish = AuthEmailFeature.Wish.ResendCode.INSTANCE;
        } else if (event instanceof EmailSignInView.ViewEvent.CodeContainerShown) {
            wish = new AuthEmailFeature.Wish.ConfirmShowCode(((EmailSignInView.ViewEvent.CodeContainerShown) event).showed);
        } else if (event instanceof EmailSignInView.ViewEvent.DidEnterCode) {
            // The entered code goes into DidEnterCode unchanged; no format check happens here.
            wish = new AuthEmailFeature.Wish.DidEnterCode(((EmailSignInView.ViewEvent.DidEnterCode) event).code);
        } else if (event instanceof EmailSignInView.ViewEvent.Cancelled) {
            // Cancelled goes idle: the code page hides (on the first page the interactor reports Dismissed).
            wish = AuthEmailFeature.Wish.Close.INSTANCE;
        } else if (event instanceof EmailSignInView.ViewEvent.ResendCode) {
            wish = AuthEmailFeature.Wish.Hide.INSTANCE;
        } else {
            if (!(event instanceof EmailSignInView.ViewEvent.Started)) {
                throw new NoWhenBranchMatchedException();
            }
            // Started is a known event but yields null, unlike an unknown type, which throws
            // above.
            wish = null;
        }

        // Casting null is allowed in Java, so Started comes back as a null wish.
        return (AuthEmailFeature.Wish) wish;
    }
}
