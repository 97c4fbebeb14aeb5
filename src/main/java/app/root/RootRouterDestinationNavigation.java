/*
 * Builds the choose-location child from chooseLocationBuilder, passing the BuildContext and the
 * ChooseLocationComponent.Params captured at construction. Unlike the overlay builders here, the
 * params are given directly rather than read from a configuration, so no cast can fail. A null
 * request still throws at the not-null check.
 */
package app.root;

import com.badoo.ribs.core.builder.BuildContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.booking.ChooseLocationComponent;
import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterDestinationNavigation extends Lambda implements Function1 {
    public final RootRouter router;
    public final ChooseLocationComponent.Params destination;

    public RootRouterDestinationNavigation(RootRouter router, ChooseLocationComponent.Params destination) {
        super(1);
        this.router = router;
        this.destination = destination;
    }

    @Override
    public Object invoke(Object p1) {
        BuildContext request = (BuildContext) p1;
        Intrinsics.checkNotNullParameter(request, "it");
        return router.chooseLocationBuilder.build(request, destination);
    }
}
