/*
 * Assembles the add-tip node from its build params, a builder that creates AddTipView inside a
 * ViewGroup, the router and the interactor, all passed straight to the Node constructor. The
 * checks after that call reject null params, a null router or a null interactor.
 */
package app.addtip;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

import android.view.ViewGroup;

import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddTipRibRouter extends Node<AddTipView> {
    public AddTipRibRouter(BuildParams<AddTipContract.PresentationMode> buildParams,
            Function1<? super ViewGroup, ? extends AddTipView> viewBuilder, AddTipRouter router,
            AddTipInteractor interactor) {
        super(buildParams, viewBuilder, router, interactor);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
