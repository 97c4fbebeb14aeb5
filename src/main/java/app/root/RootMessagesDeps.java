/*
 * Adapts RootInteractor to the profile dependencies. Profile states are pushed into profileStates.
 * The profile gets no ProfileFlowBase events, because its input stream completes immediately
 * without items. The scope comes from construction.
 */
package app.root;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

import app.profile.view.ProfileDependencies;
import app.profile.view.ProfileFlowBase;
import app.profile.view.ProfileState;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

public final class RootMessagesDeps implements ProfileDependencies {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootMessagesDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ObservableSource<ProfileFlowBase> getInputEvents() {
        // A raw Observable is returned where ObservableSource<ProfileFlowBase> is expected;
        // because it emits nothing, no item of the wrong type can reach the child.
        Observable empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }

    @Override
    public Consumer<ProfileState> getStates() {
        return interactor.profileStates;
    }

    @Override
    public Scope getScope() {
        Scope scope = this.scope;
        Intrinsics.checkNotNullExpressionValue(scope, "scope");
        return scope;
    }
}
