package booking.chooseCardSmall;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.choose_card_small.ChooseCardSmallRouter;

/**
 * Node for this screen. Its view factory, router and interactor all come from
 * ChooseCardSmallBuilder.
 */
public final class ChooseCardSmallRib extends q7.f_2<ChooseCardSmallView> {

    public ChooseCardSmallRib(r7.b_2 buildParams,
                              fw.l_2<? super ViewGroup, ? extends ChooseCardSmallView> viewFactory,
                              ChooseCardSmallRouter router,
                              ChooseCardSmallInteractor interactor
    ) {
        // The view factory is passed through unchecked, unlike the other three arguments.
        super(buildParams, viewFactory, router, interactor, null, 16, null);
        gw.j_2.e(buildParams, "buildParams");
        gw.j_2.e(router, "router");
        gw.j_2.e(interactor, "interactor");
    }
}
