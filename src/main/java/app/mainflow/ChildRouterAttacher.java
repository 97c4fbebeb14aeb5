/*
 * A one-argument function that builds the appointments child. It takes the build context, rejects
 * null, and passes the context to the router's appointments builder, returning the built node.
 */
package app.mainflow;

import com.badoo.ribs.core.builder.BuildContext;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChildRouterAttacher extends Lambda implements Function1 {
    public final MainFlowRouter router;

    public ChildRouterAttacher(MainFlowRouter mainFlowRouter) {
        super(1);
        this.router = mainFlowRouter;
    }

    @Override
    public Object invoke(Object obj) {
        BuildContext request = (BuildContext) obj;
        Intrinsics.checkNotNullParameter(request, "it");
        return this.router.appointmentsBuilder.build(request);
    }
}
