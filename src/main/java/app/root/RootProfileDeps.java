/*
 * Adapts RootInteractor to the cards parent contract. CardsEventHolder.Output values go to
 * cardsOutputs, and the cards child gets an Input stream that completes at once with no items. Its
 * scope is the one given at construction.
 */
package app.root;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

import app.cards.CardsEventHolder;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

public final class RootProfileDeps implements CardsEventHolder.Parent {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootProfileDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public Consumer<CardsEventHolder.Output> getOutputs() {
        return interactor.cardsOutputs;
    }

    @Override
    public ObservableSource<CardsEventHolder.Input> getInputs() {
        // Subscribers get onComplete straight away and never an onNext.
        Observable empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }

    @Override
    public Scope getScope() {
        // Throws if scope is null instead of handing null to the cards child.
        Scope scope2 = scope;
        Intrinsics.checkNotNullExpressionValue(scope2, "scope");
        return scope2;
    }
}
