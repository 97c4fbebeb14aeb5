/*
 * Adapts BookingInteractor's phone stream pair to the promo code screen's dependency contract.
 * That screen reads its input from phoneSubject and pushes its output into phoneRelay, within the
 * scope passed in.
 */
package app.booking;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.rib.screens.AddPromoCodeDependency;
import app.rib.screens.AddPromoCodeOutput;

import toothpick.Scope;

public final class AddPromoCodeDependencies implements AddPromoCodeDependency {
    public final Scope scope;
    public final BookingInteractor dependencies;

    public AddPromoCodeDependencies(Scope scope, BookingInteractor dependencies) {
        this.scope = scope;
        this.dependencies = dependencies;
    }

    @Override
    public Consumer<AddPromoCodeOutput> getOutputRelay() {
        // Outputs go to the interactor's relay, not back into the subject that getInputRelay hands
        // out.
        return dependencies.phoneRelay;
    }

    @Override
    public ObservableSource getInputRelay() {
        return dependencies.phoneSubject;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }
}
