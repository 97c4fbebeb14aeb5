/*
 * Supplies the choose-time child with input and output streams taken from BookingInteractor's
 * waiting-list subject and relay, plus the injection scope.
 */
package app.booking;

import app.choosetime.ChooseTimeContract;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import toothpick.Scope;

public final class ChooseTimeDependencies implements ChooseTimeContract.Dependency {
    public final Scope scope;
    public final BookingInteractor dependencies;

    public ChooseTimeDependencies(Scope scope, BookingInteractor dependencies) {
        this.scope = scope;
        this.dependencies = dependencies;
    }

    @Override
    public Consumer<ChooseTimeContract.Output> chooseTimeOutput() {
        // The same relay instance is returned on every call, so all of the child's outputs arrive
        // at one place in the interactor.
        return dependencies.waitingListRelay;
    }

    @Override
    public ObservableSource chooseTimeInput() {
        return dependencies.waitingListSubject;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }
}
