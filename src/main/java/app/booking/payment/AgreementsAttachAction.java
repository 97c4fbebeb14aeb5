/*
 * Supplies the builder call for the agreements child of the payment router: invoke receives a
 * BuildContext, reads the stored configuration as Content.Agreements and passes its prompts to the
 * router's dorteRaBuilder, returning whatever that build produces.
 */
package app.booking.payment;

import com.badoo.ribs.core.builder.BuildContext;
import com.badoo.ribs.core.routing.action.RoutingAction;

import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgreementsAttachAction extends Lambda implements Function1 {

    public final PaymentInformationRouter router;

    public final PaymentInformationRouter.Configuration configuration;

    public AgreementsAttachAction(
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
        // The cast assumes the configuration given at construction is Content.Agreements; any
        // other Content type throws ClassCastException here.
        return router.dorteRaBuilder
                .build(it, ((PaymentInformationRouter.Configuration.Content.Agreements)configuration).prompts);
    }
}
