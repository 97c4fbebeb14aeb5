/*
 * Builds the TormeMex child, the overlay RootEventHandler pushes on a Completed screen state, from
 * tormeMexBuilder. It passes only the BuildContext, which must not be null.
 */
package app.root;

import com.badoo.ribs.core.builder.BuildContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterTormeMexNavigation extends Lambda implements Function1 {
    public final RootRouter router;

    public RootRouterTormeMexNavigation(RootRouter router) {
        super(1);
        this.router = router;
    }

    @Override
    public Object invoke(Object p1) {
        BuildContext request = (BuildContext) p1;
        Intrinsics.checkNotNullParameter(request, "it");
        return router.tormeMexBuilder.build(request);
    }
}
