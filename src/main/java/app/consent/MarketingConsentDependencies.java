package app.consent;

import com.privovik.squire.ribs.booking_flow.marketing_consent.MarketingConsent;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

/**
 * The marketing consent rib's dependencies in the form the payment information screen gives them:
 * its consent events in, the consent outcomes out.
 */
public interface MarketingConsentDependencies extends MarketingConsent.Dependency {

    ObservableSource<Object> getMarketingConsentEvents();

    Consumer<ConsentEvent> getConsentStates();

    @Override
    default ObservableSource<?> getInput() {
        return getMarketingConsentEvents();
    }

    @Override
    default Consumer<?> getOutput() {
        return getConsentStates();
    }
}
