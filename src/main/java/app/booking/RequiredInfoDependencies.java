/*
 * Gives the required-information child BookingInteractor's paymentSubject as its input and
 * paymentRelay as its output, plus the injection scope supplied at construction.
 */
package app.booking;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import requiredinfo.RequiredInformationDependencies;
import requiredinfo.RequiredInformationOutput;

import toothpick.Scope;

public final class RequiredInfoDependencies implements RequiredInformationDependencies {
    public final Scope scope;
    public final BookingInteractor dependencies;

    public RequiredInfoDependencies(Scope scope, BookingInteractor dependencies) {
        this.scope = scope;
        this.dependencies = dependencies;
    }

    @Override
    public Consumer<RequiredInformationOutput> getOutput() {
        // Every RequiredInformationOutput the child emits is accepted by this one relay instance.
        return dependencies.paymentRelay;
    }

    @Override
    public ObservableSource getInput() {
        return dependencies.paymentSubject;
    }

    @Override
    public Scope getScope() {
        return scope;
    }
}
