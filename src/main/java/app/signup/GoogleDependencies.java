/*
 * Gives the Google sign-in flow child its wiring. Results the flow produces are handed to the
 * interactor's googleOutputs consumer. The flow gets no state from this parent, and its objects
 * come from the shared signup scope.
 */
package app.signup;

import app.signin2.SignInFlow;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import toothpick.Scope;
import io.reactivex.internal.operators.observable.ObservableEmpty;

public final class GoogleDependencies implements SignInFlow.SignInFlowDependencies {
    public final Scope scope;
    public final SignupInteractor interactor;

    public GoogleDependencies(Scope scope, SignupInteractor signupInteractor) {
        this.scope = scope;
        this.interactor = signupInteractor;
    }

    @Override
    public ObservableSource<SignInFlow.SignInFlowLink> observeStates() {
        // ObservableEmpty completes at once without emitting, so observeStates never delivers a
        // SignInFlowLink to the child.
        Observable empty = ObservableEmpty.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }

    @Override
    public Consumer<SignInFlow.SignInFlowResult> eventConsumer() {
        // This is the same consumer object on every call, because it is created once in the
        // interactor constructor.
        return this.interactor.googleOutputs;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }
}
