/*
 * Builds the web view overlay child from webViewBuilder, passing the BuildContext and the params
 * of the Overlay.WebView configuration captured at construction.
 */
package app.root;

import com.badoo.ribs.core.builder.BuildContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterWebViewNavigation extends Lambda implements Function1 {
    public final RootRouter router;
    public final RootRouter.Configuration configuration;

    public RootRouterWebViewNavigation(RootRouter router, RootRouter.Configuration configuration) {
        super(1);
        this.router = router;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object p1) {
        BuildContext request = (BuildContext) p1;
        Intrinsics.checkNotNullParameter(request, "it");
        // configuration must be Overlay.WebView, or the cast throws ClassCastException before any
        // build starts.
        return router.webViewBuilder.build(request, ((RootRouter.Configuration.Overlay.WebView) configuration).params);
    }
}
