/*
 * Gives the auth home child its wiring from one shared SignupInteractor. Outputs the child emits
 * go to the interactor's routerOutputs consumer. Events the interactor pushes into authRelay reach
 * the child as its input, and the child resolves its own objects from the shared signup scope.
 */
package app.signup;

import garvarix.IxteNexContract;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import toothpick.Scope;

public final class AuthDependencies implements IxteNexContract.Dependencies {
    public final SignupInteractor interactor;
    public final Scope scope;

    public AuthDependencies(SignupInteractor signupInteractor, Scope scope) {
        this.interactor = signupInteractor;
        this.scope = scope;
    }

    @Override
    public Consumer<IxteNexContract.Output> getOutput() {
        return this.interactor.routerOutputs;
    }

    @Override
    public ObservableSource<IxteNexContract.Event> getInput() {
        return this.interactor.authRelay;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }
}
