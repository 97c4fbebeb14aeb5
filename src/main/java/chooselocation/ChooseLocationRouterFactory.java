package chooselocation;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationBuilder;
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationRouter;

/**
 * Builds the choose-location rib from the build params, the view factory, the router and the
 * interactor.
 */
public final class ChooseLocationRouterFactory extends q7.f_2<ChooseLocationContract> {
    public ChooseLocationRouterFactory(r7.b_2<ChooseLocationBuilder.Params> buildParams, fw.l_2<? super ViewGroup, ? extends ChooseLocationContract> viewFactory, ChooseLocationRouter router, ChooseLocationInteractor interactor) {
        super(buildParams, viewFactory, router, interactor, null, 16, null);
        gw.j_2.e(buildParams, "buildParams");
        gw.j_2.e(router, "router");
        gw.j_2.e(interactor, "interactor");
    }
}
