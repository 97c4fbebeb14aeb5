package app.booking.payment;

import app.addtip.AddTipContract;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import toothpick.Scope;

/**
 * Exposes the interactor's tip streams to the embedded add-tip child. inputs() and effects()
 * return the interactor's own instances, so both sides share one stream pair.
 */
public final class PaymentInformationComponent implements AddTipContract.AddTipDependencies {

    public final Scope scope;
    public final PaymentInformationInteractor interactor;

    public PaymentInformationComponent(
            Scope scope,
            PaymentInformationInteractor interactor
    ) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ObservableSource<AddTipContract.AddTipInput> inputs() {
        return this.interactor.embeddedEvents;
    }

    @Override
    public Consumer<AddTipContract.AddTipOutput> effects() {
        return this.interactor.embeddedStates;
    }

    @Override
    public Scope getScope() {
        return scope;
    }
}
