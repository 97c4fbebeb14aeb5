/*
 * Dependency handed to the choose-time child. It exposes the interactor's router input relay as
 * the child's input, its router output consumer as the child's output, and the reschedule
 * sub-scope as the child's scope.
 */
package app.reschedule;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.choosetime.ChooseTimeContract;

import toothpick.Scope;

public final class RescheduleComponent implements ChooseTimeContract.Dependency {
    public final RescheduleInteractor interactor;
    public final Scope scope;

    public RescheduleComponent(Scope scope, RescheduleInteractor rescheduleInteractor) {
        this.scope = scope;
        this.interactor = rescheduleInteractor;
    }

    @Override
    public ObservableSource chooseTimeInput() {
        return this.interactor.routerInputs;
    }

    @Override
    public Consumer<ChooseTimeContract.Output> chooseTimeOutput() {
        return this.interactor.routerOutputs;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }
}
