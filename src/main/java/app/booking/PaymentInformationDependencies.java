/*
 * Connects the payment information child to BookingInteractor. Its view models are read from
 * summarySubject, its Event2 events go into summaryRelay, and injection uses the stored scope.
 */
package app.booking;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.booking.payment.PaymentInformationContract;

import toothpick.Scope;

public final class PaymentInformationDependencies implements PaymentInformationContract.Dependencies {
    public final Scope scope;
    public final BookingInteractor dependencies;

    public PaymentInformationDependencies(Scope scope, BookingInteractor dependencies) {
        this.scope = scope;
        this.dependencies = dependencies;
    }

    @Override
    public Consumer<PaymentInformationContract.Event2> getEvents() {
        return dependencies.summaryRelay;
    }

    @Override
    public ObservableSource getViewModels() {
        // The same subject is returned on every call; no new stream is created for each caller.
        return dependencies.summarySubject;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }
}
