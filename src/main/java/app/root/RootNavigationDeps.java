/*
 * Adapts RootInteractor to the sign-up contract. SignupContract.Output values go to signUpOutputs.
 * The sign-up child receives no Event values, because its input completes at once, and it gets the
 * scope given at construction.
 */
package app.root;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

import app.signup.SignupContract;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

public final class RootNavigationDeps implements SignupContract.Dependencies {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootNavigationDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public Consumer<SignupContract.Output> getOutput() {
        return interactor.signUpOutputs;
    }

    @Override
    public ObservableSource<SignupContract.Event> getInput() {
        Observable empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }

    @Override
    public Scope getScope() {
        // Throws if scope is null, so a missing scope surfaces at the moment the sign-up child
        // first asks for it rather than at construction.
        Scope scope2 = scope;
        Intrinsics.checkNotNullExpressionValue(scope2, "scope");
        return scope2;
    }
}
