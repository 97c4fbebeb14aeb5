/*
 * Dependencies the create-account screen hands to its password child. The child reads the
 * interactor's outputRelay as its input, sends its outputs through an OutputForwarder back to the
 * interactor, and shares the screen's scope.
 */
package app.createaccount;

import app.forwarding.OutputForwarder;
import app.inputpassword.InputPasswordEvents;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import toothpick.Scope;

public final class CreateAccountParentComponent implements InputPasswordEvents.Parent {

    public final CreateAccountInteractor interactor;
    public final Scope scope;

    public CreateAccountParentComponent(CreateAccountInteractor interactor, Scope scope) {
        this.interactor = interactor;
        this.scope = scope;
    }

    @Override
    public ObservableSource<InputPasswordEvents.Input> getInput() {
        return interactor.outputRelay;
    }

    @Override
    public Consumer<InputPasswordEvents.Output> getOutput() {
        // A new forwarder is created on each call.
        return new OutputForwarder(interactor, 3);
    }

    @Override public Scope getScope() {
        return this.scope;
    }
}
