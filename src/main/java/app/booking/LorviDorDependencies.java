/*
 * Hands the LorviDor child BookingInteractor's barberSubject as its state source and barberRelay
 * as its event sink, together with the injection scope it was built with.
 */
package app.booking;

import lorviDor.LorviDorContract;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import toothpick.Scope;

public final class LorviDorDependencies implements LorviDorContract.Dependency {
    public final Scope scope;
    public final BookingInteractor dependencies;

    public LorviDorDependencies(Scope scope, BookingInteractor dependencies) {
        this.scope = scope;
        this.dependencies = dependencies;
    }

    @Override
    public ObservableSource getState() {
        return dependencies.barberSubject;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }

    @Override
    public Consumer<LorviDorContract.Output> getEvents() {
        // Events from the child land in the interactor's relay, not in the subject the child reads
        // from.
        return dependencies.barberRelay;
    }
}
