/*
 * Given a BuildContext, asks the stored RescheduleRouter for its choose-time builder and returns
 * the node that builder produces for that context.
 */
package app.reschedule;

import com.badoo.ribs.core.builder.BuildContext;

import app.choosetime.ChooseTimeContract;

import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleRouter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the choose-time child in embedded mode.
 */
public final class EmbeddedRouteFactory extends Lambda implements Function1 {
    public final RescheduleRouter router;

    public EmbeddedRouteFactory(RescheduleRouter rescheduleRouter) {
        super(1);
        this.router = rescheduleRouter;
    }

    @Override
    public Object invoke(Object obj) {
        BuildContext context = (BuildContext) obj;
        // A null context is rejected. The router is not null-checked and is read on every call,
        // not at construction.
        Intrinsics.checkNotNullParameter(context, "it");
        return this.router.getChooseTimeBuilder().build(context, ChooseTimeContract.Mode.Embedded);
    }
}
