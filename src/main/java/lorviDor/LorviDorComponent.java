/*
 * Dependency object handed to the booking-code child builder. It exposes the interactor's
 * bookingCodeOutput consumer as the child's output sink and the interactor's actions relay as the
 * child's command input. The choose-barber sub-scope is supplied as the child's parent scope.
 */
package lorviDor;

import app.bookingcode.CardsEvent;
import toothpick.Scope;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

public final class LorviDorComponent implements CardsEvent.Dependency {
    public final Scope scope;
    public final LorviDorInteractor interactor;

    public LorviDorComponent(Scope scope2, LorviDorInteractor interactor2) {
        this.scope = scope2;
        this.interactor = interactor2;
    }

    @Override
    public Consumer<CardsEvent.Output> bookingCodeOutput() {
        return this.interactor.bookingCodeOutput;
    }

    @Override
    public ObservableSource bookingCodeInput() {
        return this.interactor.actions;
    }

    @Override
    public Scope parentScope() {
        return this.scope;
    }
}
