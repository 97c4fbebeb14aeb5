/*
 * Node for the add-card screen, typed to AddNewCardView. It hands build params, the view factory,
 * the router and the interactor to the RIBs Node base with fixed trailing arguments.
 */
package app.addcard;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuildParams;
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardRouter;

import kotlin.jvm.functions.Function1;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import kotlin.jvm.internal.Intrinsics;

public final class AddNewCardNode extends Node<AddNewCardView> {

    public AddNewCardNode(
            BuildParams<AddNewCardBuildParams> buildParams,
            Function1<? super ViewGroup, ? extends AddNewCardView> viewFactory,
            AddNewCardRouter router,
            AddNewCardInteractor interactor) {

        super(buildParams, viewFactory, router, interactor, null, 16, null);

        // The checks run after super, because Java requires the superclass call first, so the base
        // receives the values before they are checked.
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
