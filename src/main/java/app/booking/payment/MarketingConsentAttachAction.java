/*
 * Supplies the builder call for the marketing consent child: invoke receives a BuildContext, reads
 * the stored configuration as Content.MarketingConsent and builds MarketingConsentArgs from its
 * fields for the router's marketingConsentBuilder.
 */
package app.booking.payment;

import com.badoo.ribs.core.builder.BuildContext;
import com.badoo.ribs.core.routing.action.RoutingAction;

import com.privovik.squire.ribs.booking_flow.marketing_consent.MarketingConsentArgs;
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarketingConsentAttachAction extends Lambda implements Function1 {

    public final PaymentInformationRouter router;

    public final PaymentInformationRouter.Configuration configuration;

    public MarketingConsentAttachAction(
            PaymentInformationRouter router,
            PaymentInformationRouter.Configuration configuration
    ) {
        super(1);
        this.router = router;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext it = (BuildContext) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments go in the order shopName, showPromptPhone, showPromptEmail; each field read
        // casts the configuration again, so a configuration of any other Content type throws
        // ClassCastException before the builder runs.
        return router.marketingConsentBuilder.build(it, new MarketingConsentArgs(
                ((PaymentInformationRouter.Configuration.Content.MarketingConsent) configuration).shopName,
                ((PaymentInformationRouter.Configuration.Content.MarketingConsent) configuration).showPromptPhone,
                ((PaymentInformationRouter.Configuration.Content.MarketingConsent) configuration).showPromptEmail
        ));
    }
}
