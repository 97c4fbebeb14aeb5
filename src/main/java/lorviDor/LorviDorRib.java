package lorviDor;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.choose_barber.LorviDorRouter;

/**
 * Rib node that joins this screen's view factory, router and interactor.
 */
public final class LorviDorRib extends q7.f_2<LorviDorViewStates> {
    public LorviDorRib(r7.b_2 buildParams, fw.l_2<? super ViewGroup, ? extends LorviDorViewStates> viewFactory, LorviDorRouter router, LorviDorInteractor interactor) {
        super(buildParams, viewFactory, router, interactor, null, 16, null);
    }
}
