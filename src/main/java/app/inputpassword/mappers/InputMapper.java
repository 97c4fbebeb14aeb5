package app.inputpassword.mappers;

import app.inputpassword.InputPasswordContract;

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import kotlin.jvm.functions.Function1;

/**
 * The parent's status to the password feature: a refusal (Error) shows the password's rules as a touch does;
 * Loading is not passed on.
 */
public final class InputMapper implements Function1<InputPasswordContract.Input, InputPasswordFeature.Action> {
    public static final InputMapper INSTANCE = new InputMapper();

    @Override
    public InputPasswordFeature.Action invoke(InputPasswordContract.Input input) {
        return input instanceof InputPasswordContract.Input.Error ? InputPasswordFeature.Action.Touch.INSTANCE : null;
    }
}
