package app.root;

import app.booking.ChooseLocationComponent;
import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterDestinationNavigation extends gw.l_2 implements fw.l_2 {
    public final RootRouter router;
    public final ChooseLocationComponent.ChooseLocationParams destination;

    public RootRouterDestinationNavigation(RootRouter router, ChooseLocationComponent.ChooseLocationParams destination) {
        super(1);
        this.router = router;
        this.destination = destination;
    }

    @Override
    public Object invoke(Object p1) {
        r7.a_2 request = (r7.a_2) p1;
        gw.j_2.e(request, "it");
        // The destination params captured at construction are reused on every invoke, so each
        // child built here gets the same value.
        return router.chooseLocationBuilder.b(request, destination);
    }
}
