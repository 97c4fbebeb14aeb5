package app.root;

import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterAuthOverlayNavigation extends gw.l_2 implements fw.l_2 {
    public final RootRouter router;
    public final RootRouter.Configuration configuration;

    public RootRouterAuthOverlayNavigation(RootRouter router, RootRouter.Configuration configuration) {
        super(1);
        this.router = router;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object p1) {
        r7.a_2 request = (r7.a_2) p1;
        gw.j_2.e(request, "it");
        // The configuration is cast on each invoke, so anything other than Overlay.Auth fails with
        // ClassCastException here, not at construction.
        return router.authBuilder.b(request, ((RootRouter.Configuration.Overlay.Auth) configuration).params);
    }
}
