/*
 * Supplies the builder call for the embedded add-tip child: invoke receives a BuildContext and
 * asks the router's addTipBuilder to build with PresentationMode.Embedded, so this action needs no
 * configuration and never requests another presentation mode.
 */
package app.booking.payment;

import app.addtip.AddTipContract;
import com.badoo.ribs.core.builder.BuildContext;
import com.badoo.ribs.core.routing.action.RoutingAction;

import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmbeddedAttachAction extends Lambda implements Function1 {

    public final PaymentInformationRouter router;

    public EmbeddedAttachAction(PaymentInformationRouter router) {
        super(1);
        this.router = router;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext it = (BuildContext) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return router.addTipBuilder
                .build(it, AddTipContract.PresentationMode.Embedded);
    }
}
