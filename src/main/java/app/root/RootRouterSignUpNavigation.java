package app.root;

import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterSignUpNavigation extends gw.l_2 implements fw.l_2 {
    public final RootRouter router;

    public RootRouterSignUpNavigation(RootRouter router) {
        super(1);
        this.router = router;
    }

    @Override
    public Object invoke(Object p1) {
        r7.a_2 request = (r7.a_2) p1;
        gw.j_2.e(request, "it");
        // Passes the request unchanged to the sign-up builder; no extra parameters are needed.
        return router.signUpBuilder.c(request);
    }
}
