/*
 * Builds the auth overlay child by passing the BuildContext and the params held by the
 * Overlay.Auth configuration to the router's authBuilder.
 */
package app.root;

import com.badoo.ribs.core.builder.BuildContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterAuthOverlayNavigation extends Lambda implements Function1 {
    public final RootRouter router;
    public final RootRouter.Configuration configuration;

    public RootRouterAuthOverlayNavigation(RootRouter router, RootRouter.Configuration configuration) {
        super(1);
        this.router = router;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object p1) {
        BuildContext request = (BuildContext) p1;
        Intrinsics.checkNotNullParameter(request, "it");
        // The cast requires configuration to be Overlay.Auth; any other configuration throws
        // ClassCastException.
        return router.authBuilder.build(request, ((RootRouter.Configuration.Overlay.Auth) configuration).params);
    }
}
