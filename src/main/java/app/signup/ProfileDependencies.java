/*
 * Gives the create-account profile child its wiring from the shared SignupInteractor. Outputs the
 * child emits are passed to profileOutputs, and events placed in profileRelay become the child's
 * input. The child resolves its objects from the signup sub-scope.
 */
package app.signup;

import app.createaccount.CreateAccountEvents;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import toothpick.Scope;

public final class ProfileDependencies implements CreateAccountEvents.Dependencies {
    public final SignupInteractor interactor;
    public final Scope scope;

    public ProfileDependencies(SignupInteractor signupInteractor, Scope scope) {
        this.interactor = signupInteractor;
        this.scope = scope;
    }

    @Override
    public Consumer<CreateAccountEvents.Output> getOutput() {
        return this.interactor.profileOutputs;
    }

    @Override
    public ObservableSource<CreateAccountEvents.Event> getInput() {
        return this.interactor.profileRelay;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }
}
