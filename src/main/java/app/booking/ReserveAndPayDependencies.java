/*
 * Lets the reserve-and-pay child read state from BookingInteractor's confirmSubject and send its
 * Output events into confirmRelay, resolving other objects from the stored scope.
 */
package app.booking;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import booking.reserveandpay.ReserveAndPayContract;

import toothpick.Scope;

public final class ReserveAndPayDependencies implements ReserveAndPayContract.Dependency {
    public final Scope scope;
    public final BookingInteractor dependencies;

    public ReserveAndPayDependencies(Scope scope, BookingInteractor dependencies) {
        this.scope = scope;
        this.dependencies = dependencies;
    }

    @Override
    public ObservableSource getState() {
        return dependencies.confirmSubject;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }

    @Override
    public Consumer<ReserveAndPayContract.Output> getEvents() {
        // The same relay is returned each time, so the child's events collect in one place.
        return dependencies.confirmRelay;
    }
}
