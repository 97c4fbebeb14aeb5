package app.root;

import app.cards.CardsEventHolder;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

/**
 * Cards wiring: outputs go to interactor.cardsOutputs, and getInputs returns the shared empty()
 * value, so the root sends the cards child nothing.
 */
public final class RootProfileDeps implements CardsEventHolder.CardsDependencies {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootProfileDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ru.e_2<CardsEventHolder.CardsOutput> getOutputs() {
        return interactor.cardsOutputs;
    }

    @Override
    public nu.m_2<CardsEventHolder.CardsInput> getInputs() {
        nu.j_2 empty = av.o_2.c;
        gw.j_2.d(empty, "empty()");
        return empty;
    }

    @Override
    public Scope getScope() {
        Scope scope2 = scope;
        gw.j_2.d(scope2, "scope");
        return scope2;
    }
}
