package app.booking.payment;

import app.consent.ConsentEvent;
import app.consent.MarketingConsentDependencies;
import app.rx.Observable2;
import app.rx.Relay;

/**
 * Dependencies for the marketing consent child. Unlike the other components it takes no scope,
 * only the interactor's consent streams.
 */
public final class MarketingConsentComponent implements MarketingConsentDependencies {

    public final PaymentInformationInteractor interactor;

    public MarketingConsentComponent(
            PaymentInformationInteractor interactor
    ) {
        this.interactor = interactor;
    }

    @Override
    public Observable2<Object> getMarketingConsentEvents() {
        return this.interactor.marketingConsentEvents;
    }

    @Override
    public Relay<ConsentEvent> getConsentStates() {
        return this.interactor.consentStates;
    }
}
