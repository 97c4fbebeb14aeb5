package app.inputpassword.mappers;

import app.inputpassword.PasswordView;

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import kotlin.jvm.functions.Function1;

/** Password state to what the view shows: the rules once the field was touched, the error once typed. */
public final class ViewMapper implements Function1<InputPasswordFeature.State, PasswordView.ViewState> {
    public static final ViewMapper INSTANCE = new ViewMapper();

    @Override
    public PasswordView.ViewState invoke(InputPasswordFeature.State state) {
        return new PasswordView.ViewState(state.text, state.error, state.touched && !state.isValid(), true,
                state.getHas8Chars(), state.getHasDigit(), state.getHasLetter(), state.touched || !state.text.isEmpty());
    }
}
