/*
 * Projects the create-account feature state onto the view model, copying the texts, error flags
 * and processing flag and deriving one combined flag.
 */
package app.create_account.mapping;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;

import app.createaccount.CreateAccountView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CreateAccountStateMapper implements Function1 {
    public static final CreateAccountStateMapper INSTANCE = new CreateAccountStateMapper();

    @Override
    public Object invoke(Object obj) {
        CreateAccountFeature.State state = (CreateAccountFeature.State) obj;
        Intrinsics.checkNotNullParameter(state, "state");
        // The combined flag is true only when both fields are non-empty and neither has an error.
        // An email of "a" with an empty password gives false.
        return new CreateAccountView.ViewModel(state.emailText, state.passwordText, state.emailText.length() > 0 && state.passwordText.length() > 0 && !state.emailError && !state.passwordError, state.emailError, state.passwordError, state.processing);
    }
}
