/*
 * Builds the router's child RIB: invoke passes the router's BuildContext straight to the router's
 * childRibBuilder and returns the built node. Only the router is captured, so the builder is read
 * on each invocation.
 */
package chooselocation;

import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationRouter;
import com.badoo.ribs.core.builder.BuildContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseLocationResultHandler extends Lambda implements Function1 {
    public final ChooseLocationRouter router;

    public ChooseLocationResultHandler(ChooseLocationRouter chooseLocationRouter) {
        super(1);
        this.router = chooseLocationRouter;
    }

    @Override // fw.l_2
    public Object invoke(Object obj) {
        BuildContext routerRequest = (BuildContext) obj;
        Intrinsics.checkNotNullParameter(routerRequest, "it");
        return this.router.childRibBuilder.build(routerRequest);
    }
}
