/*
 * Node subclass for the screen that passes build params, view factory, router and interactor
 * straight to Node and adds no behaviour of its own. The null checks on three arguments run only
 * after super has already received them, and viewFactory is not checked.
 */
package garvarix;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.garvarix.IxteNexRouter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

/**
 * Router that owns the IxteNexView built by viewFactory.
 */
public final class IxteNexViewRouter extends Node<IxteNexView> {

    public IxteNexViewRouter(
			BuildParams buildParams, Function1<? super ViewGroup, ? extends IxteNexView> viewFactory,
			IxteNexRouter router,
            IxteNexInteractor interactor) {
		super(buildParams, viewFactory, router, interactor);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
