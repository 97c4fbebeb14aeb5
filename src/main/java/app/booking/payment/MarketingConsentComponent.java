/*
 * Exposes the payment interactor's marketing consent relay as the child's event source and its
 * consentStates consumer as the child's sink, returning the same instances the interactor created.
 */
package app.booking.payment;

import app.consent.ConsentEvent;
import app.consent.MarketingConsentDependencies;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

public final class MarketingConsentComponent implements MarketingConsentDependencies {

    public final PaymentInformationInteractor interactor;

    public MarketingConsentComponent(
            PaymentInformationInteractor interactor
    ) {
        this.interactor = interactor;
    }

    @Override
    public ObservableSource<Object> getMarketingConsentEvents() {
        return this.interactor.marketingConsentEvents;
    }

    @Override
    public Consumer<ConsentEvent> getConsentStates() {
        return this.interactor.consentStates;
    }
}
