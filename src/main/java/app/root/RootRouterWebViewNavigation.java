package app.root;

import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterWebViewNavigation extends gw.l_2 implements fw.l_2 {
    public final RootRouter router;
    public final RootRouter.Configuration configuration;

    public RootRouterWebViewNavigation(RootRouter router, RootRouter.Configuration configuration) {
        super(1);
        this.router = router;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object p1) {
        r7.a_2 request = (r7.a_2) p1;
        gw.j_2.e(request, "it");
        // The configuration is cast on every invoke, so anything other than Overlay.WebView throws
        // ClassCastException here.
        return router.webViewBuilder.b(request, ((RootRouter.Configuration.Overlay.WebView) configuration).params);
    }
}
