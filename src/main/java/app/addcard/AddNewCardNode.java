package app.addcard;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuildParams;
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardRouter;

import fw.l_2;

/**
 * Node for the add-new-card view. The router and interactor are handed to the base class.
 */
public final class AddNewCardNode extends q7.f_2<AddNewCardView> {

    public AddNewCardNode(
            r7.b_2<AddNewCardBuildParams> buildParams,
            l_2<? super ViewGroup, ? extends AddNewCardView> viewFactory,
            AddNewCardRouter router,
            AddNewCardInteractor interactor) {

        super(buildParams, viewFactory, router, interactor, null, 16, null);

        // These checks run after super(), so the base class has already received the arguments.
        gw.j_2.e(buildParams, "buildParams");
        gw.j_2.e(router, "router");
        gw.j_2.e(interactor, "interactor");
    }
}
