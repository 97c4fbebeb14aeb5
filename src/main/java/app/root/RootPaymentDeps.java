/*
 * Adapts RootInteractor to the sign-in flow. SignInFlowResult values go to signInFlowResults.
 * observeStates yields a stream that completes without items, so the flow gets no SignInFlowLink
 * from the root.
 */
package app.root;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

import app.signin2.SignInFlow;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

public final class RootPaymentDeps implements SignInFlow.SignInFlowDependencies {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootPaymentDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ObservableSource<SignInFlow.SignInFlowLink> observeStates() {
        Observable empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }

    @Override
    public Consumer<SignInFlow.SignInFlowResult> eventConsumer() {
        return interactor.signInFlowResults;
    }

    @Override
    public Scope getScope() {
        // Unlike most getScope methods in these adapters, this one makes no null check, so a null
        // scope reaches the flow as is.
        return scope;
    }
}
