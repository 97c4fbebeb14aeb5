/*
 * Gives the booking confirmation child BookingInteractor's auth subject as its state source and
 * the auth relay as its event sink, along with the shared injection scope.
 */
package app.booking;

import ui.booking.confirmation.BookingConfirmationContract;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import toothpick.Scope;

public final class BookingConfirmationDependencies implements BookingConfirmationContract.Dependency {
    public final Scope scope;
    public final BookingInteractor dependencies;

    public BookingConfirmationDependencies(Scope scope, BookingInteractor dependencies) {
        this.scope = scope;
        this.dependencies = dependencies;
    }

    @Override
    public ObservableSource getState() {
        // Returns the interactor's own field on each call, so every caller observes the same
        // subject.
        return dependencies.authSubject;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }

    @Override
    public Consumer<BookingConfirmationContract.Output> getEvents() {
        return dependencies.authRelay;
    }
}
