package app.root;

import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterValriNixNavigation extends gw.l_2 implements fw.l_2 {
    public final RootRouter router;

    public RootRouterValriNixNavigation(RootRouter router) {
        super(1);
        this.router = router;
    }

    @Override
    public Object invoke(Object p1) {
        r7.a_2 request = (r7.a_2) p1;
        gw.j_2.e(request, "it");
        // Builds the appointment lookup child from the request alone, without configuration data.
        return router.valriNixBuilder.c(request);
    }
}
