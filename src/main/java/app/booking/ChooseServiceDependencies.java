/*
 * Connects the choose-service child to BookingInteractor. The child reads state from
 * serviceSubject, sends its Output effects into serviceRelay and resolves injected objects from
 * the given scope.
 */
package app.booking;

import app.booking.chooseservice.ChooseServiceContract;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import toothpick.Scope;

public final class ChooseServiceDependencies implements ChooseServiceContract.ChooseServiceComponent {
    public final Scope scope;
    public final BookingInteractor dependencies;

    public ChooseServiceDependencies(Scope scope, BookingInteractor dependencies) {
        this.scope = scope;
        this.dependencies = dependencies;
    }

    @Override
    public ObservableSource state() {
        // Returns the interactor's field on each call, so no new stream is made for each caller.
        return dependencies.serviceSubject;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }

    @Override
    public Consumer<ChooseServiceContract.Output> effects() {
        return dependencies.serviceRelay;
    }
}
