/*
 * Gives the DorteRa child its dependencies from the payment interactor and the DI scope:
 * getAgreementsStates returns the interactor's consumer for the child's outputs and
 * getAgreementsEvents its relay of inputs, so every call hands back the same objects the
 * interactor holds.
 */
package app.booking.payment;

import dortera.DorteRaContract;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import toothpick.Scope;

public final class AgreementsComponent implements DorteRaContract.Dependencies {

    public final Scope scope;
    public final PaymentInformationInteractor interactor;

    public AgreementsComponent(
            Scope scope,
            PaymentInformationInteractor interactor
    ) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public Consumer<DorteRaContract.PromptsOutput> getAgreementsStates() {
        return this.interactor.agreementsStates;
    }

    @Override
    public ObservableSource<DorteRaContract.PromptsInput> getAgreementsEvents() {
        return this.interactor.agreementsEvents;
    }

    @Override
    public Scope getScope() {
        return scope;
    }
}
