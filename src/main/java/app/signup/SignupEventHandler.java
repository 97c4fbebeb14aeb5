/*
 * Sends one of two RxJava event streams into the interactor's static handlers. The selector chosen
 * at construction picks the stream: the interactor builds one instance with 0 for Google activity
 * results and one with 1 for feature news.
 */
package app.signup;

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;

import io.reactivex.functions.Consumer;
import com.badoo.ribs.android.ActivityStarter;

public final class SignupEventHandler implements Consumer {
    // 0 handles Google sign-in activity results, any other value handles feature news.
    public final int selector;
    public final SignupInteractor interactor;

    public SignupEventHandler(SignupInteractor interactor, int selector) {
        this.selector = selector;
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) throws Exception {
        switch (this.selector) {
            case 0:
                // The value must be an ActivityResultEvent; any other type throws
                // ClassCastException.
                SignupInteractor.onGoogleSignInResult(this.interactor, (ActivityStarter.ActivityResultEvent) value);
                break;
            // Any non-zero selector, not just 1, ends up here, and the value is cast to
            // SignupFeature.Output.
            default:
                SignupInteractor.onFeatureNews(this.interactor, (SignupFeature.Output) value);
        }
    }
}
