/*
 * Supplies a child's marketing-consent Dependency from a ReserveAndPayRib, returning the parent's
 * consent relay as input and its consent-result consumer as output. Nothing is copied, so the
 * child and the parent work on the same objects.
 */
package booking.reserveandpay;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import com.privovik.squire.ribs.booking_flow.marketing_consent.MarketingConsent.Dependency;
import com.privovik.squire.ribs.booking_flow.marketing_consent.ConsentResult;

public final class ChildDepsAdapter implements Dependency {
    public final ReserveAndPayRib parent;

    public ChildDepsAdapter(ReserveAndPayRib parent) {
        this.parent = parent;
    }

    @Override
    public ObservableSource getInput() {
        return parent.marketingConsentInput;
    }

    @Override
    public Consumer<ConsentResult> getOutput() {
        return parent.marketingConsentOutput;
    }
}
