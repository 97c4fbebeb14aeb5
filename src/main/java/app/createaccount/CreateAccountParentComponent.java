package app.createaccount;

import app.forwarding.OutputForwarder;
import app.inputpassword.InputPasswordEvents;
import app.streams.Observable2;
import app.streams.functions.Relay;

import toothpick.Scope;

/**
 * Dependencies for the InputPassword child. The child's input comes from the interactor's
 * outputRelay, and its output is forwarded back to the interactor.
 */
public final class CreateAccountParentComponent implements InputPasswordEvents.Parent {

    public final CreateAccountInteractor interactor;
    public final Scope scope;

    public CreateAccountParentComponent(CreateAccountInteractor interactor, Scope scope) {
        this.interactor = interactor;
        this.scope = scope;
    }

    @Override
    public Observable2<InputPasswordEvents.Input> getInput() {
        return interactor.outputRelay;
    }

    @Override
    public Relay<InputPasswordEvents.Output> getOutput() {
        // A new forwarder is created on every call.
        return new OutputForwarder(interactor, 3);
    }

    @Override public Scope getScope() {
        return this.scope;
    }
}
