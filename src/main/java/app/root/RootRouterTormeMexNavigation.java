package app.root;

import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterTormeMexNavigation extends gw.l_2 implements fw.l_2 {
    public final RootRouter router;

    public RootRouterTormeMexNavigation(RootRouter router) {
        super(1);
        this.router = router;
    }

    @Override
    public Object invoke(Object p1) {
        r7.a_2 request = (r7.a_2) p1;
        gw.j_2.e(request, "it");
        // Builds the choose-environment child from the request alone; no configuration data is
        // passed.
        return router.tormeMexBuilder.c(request);
    }
}
