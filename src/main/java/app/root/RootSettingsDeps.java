/*
 * Supplies the ValriNix component with three things: the root's scope, an Outcome consumer taken
 * from RootInteractor, and an Intent2 stream that completes as soon as it is subscribed to, with
 * no items.
 */
package app.root;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

import app.valrinix.ValriNixContract;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

/**
 * Appointment lookup wiring: outcomes go to valriNixOutcomes, and getStates supplies the
 * shared empty() value, so the root drives no state.
 */
public final class RootSettingsDeps implements ValriNixContract.Component {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootSettingsDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ObservableSource<ValriNixContract.Intent2> getStates() {
        // Observable.empty sends onComplete immediately, so a subscriber to getStates never
        // receives an Intent2.
        Observable empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }

    @Override
    public Consumer<ValriNixContract.Outcome> getOutputs() {
        return interactor.valriNixOutcomes;
    }

    @Override
    public Scope getScope() {
        // Returned without a null check.
        return scope;
    }
}
