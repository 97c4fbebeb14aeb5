package app.cards;

import addcard.AddNewCard;

import toothpick.Scope;

/**
 * Parent for the add-card child: it shares the cards sub-scope, and its input and output run
 * through the cards interactor.
 */
public final class CardsRouterDependencies implements AddNewCard.Parent {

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
    public ru.e_2<AddNewCard.Output> getOutputs() {
        // The child's outputs end in the interactor's routerOutput consumer.
        return interactor.routerOutput;
    }

    @Override
    public nu.m_2 getInputs() {
        return interactor.inputRelay;
    }

}
