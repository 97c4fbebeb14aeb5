/*
 * Supplies the add-card child with the cards scope and with the interactor's relay and output
 * consumer. Child input comes from inputRelay, and child output flows into routerOutput.
 */
package app.cards;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.addcard.AddNewCardContract;

import toothpick.Scope;

public final class CardsRouterDependencies implements AddNewCardContract.Dependency {

    public final Scope scope;
    public final CardsInteractor interactor;

    public CardsRouterDependencies(Scope scope, CardsInteractor cardsInteractor) {
        this.scope = scope;
        this.interactor = cardsInteractor;
    }

    @Override
    public Scope getScope() {
        Scope scope = this.scope;
        return scope;
    }

    @Override
    public Consumer<AddNewCardContract.Output> getOutput() {
        // Read on each call, this returns the interactor's final consumer.
        return interactor.routerOutput;
    }

    @Override
    public ObservableSource getInput() {
        return interactor.inputRelay;
    }

}
