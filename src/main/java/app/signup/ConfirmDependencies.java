/*
 * Gives the account confirmation child its wiring from the shared SignupInteractor and scope.
 * Child outputs flow into confirmOutputs, and the child listens to confirmRelay for events such as
 * the reset sent when the phone step opens.
 */
package app.signup;

import calbevel.CalbeVelDependencies;
import calbevel.CalbeVelEvents;
import calbevel.CreateAccountOutput;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import toothpick.Scope;

public final class ConfirmDependencies implements CalbeVelDependencies {
    public final SignupInteractor interactor;
    public final Scope scope;

    public ConfirmDependencies(SignupInteractor signupInteractor, Scope scope) {
        this.interactor = signupInteractor;
        this.scope = scope;
    }

    @Override
    public Consumer<CreateAccountOutput> getOutput() {
        return this.interactor.confirmOutputs;
    }

    @Override
    public ObservableSource<CalbeVelEvents> getInput() {
        // confirmRelay is a BehaviorRelay, so a child that subscribes late still receives the most
        // recent event.
        return this.interactor.confirmRelay;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }
}
