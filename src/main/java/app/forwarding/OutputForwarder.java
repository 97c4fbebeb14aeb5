package app.forwarding;

import app.createaccount.CreateAccountInteractor;
import app.inputpassword.InputPasswordEvents;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;

import io.reactivex.functions.Consumer;

/**
 * Hands what the password child of account creation reports to the create-account feature: an entered password
 * becomes FieldsEntered, Continue asks to create the account; Skip has no meaning on that screen and is dropped.
 * [variant] is the call site's number (3: the create-account screen); it chooses nothing else.
 */
public final class OutputForwarder implements Consumer<InputPasswordEvents.Output> {
    public final CreateAccountInteractor interactor;
    public final int variant;

    public OutputForwarder(CreateAccountInteractor interactor, int variant) {
        this.interactor = interactor;
        this.variant = variant;
    }

    @Override
    public void accept(InputPasswordEvents.Output output) {
        if (output instanceof InputPasswordEvents.Output.PasswordEntered) {
            InputPasswordEvents.Output.PasswordEntered entered = (InputPasswordEvents.Output.PasswordEntered) output;
            interactor.feature.accept(new CreateAccountFeature.Wish.FieldsEntered(entered.password, entered.isValid));
        } else if (output instanceof InputPasswordEvents.Output.Continue) {
            interactor.feature.accept(CreateAccountFeature.Wish.Continue.INSTANCE);
        }
    }
}
