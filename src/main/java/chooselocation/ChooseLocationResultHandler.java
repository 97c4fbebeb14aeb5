package chooselocation;

import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationRouter;

/**
 * Router child factory that builds the child rib from the given router request.
 */
public final class ChooseLocationResultHandler extends gw.l_2 implements fw.l_2 {
    public final ChooseLocationRouter router;

    public ChooseLocationResultHandler(ChooseLocationRouter chooseLocationRouter) {
        super(1);
        this.router = chooseLocationRouter;
    }

    @Override // fw.l_2
    public Object invoke(Object obj) {
        r7.a_2 routerRequest = (r7.a_2) obj;
        gw.j_2.e(routerRequest, "it");
        return this.router.childRibBuilder.c(routerRequest);
    }
}
