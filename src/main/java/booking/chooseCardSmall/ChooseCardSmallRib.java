/*
 * Node for the small card chooser that joins the build params, view factory, router and interactor
 * into one unit.
 */
package booking.chooseCardSmall;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.choose_card_small.ChooseCardSmallRouter;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseCardSmallRib extends Node<ChooseCardSmallView> {

    public ChooseCardSmallRib(BuildParams buildParams,
                              Function1<? super ViewGroup, ? extends ChooseCardSmallView> viewFactory,
                              ChooseCardSmallRouter router,
                              ChooseCardSmallInteractor interactor
    ) {
        // The super call must come first in Java, so a null router or interactor reaches Node
        // before the null checks below run.
        super(buildParams, viewFactory, router, interactor, null, 16, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
