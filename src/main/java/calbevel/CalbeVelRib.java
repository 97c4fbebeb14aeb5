package calbevel;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CalbeVelRouter;

import builder.BuildParams;
import functions.Function1;
import node.RouterBase;
import runtime.Intrinsics;

/**
 * Node that joins the builder params, view factory, router and interactor for this step, with
 * CalbeVelView as its view type.
 */
public final class CalbeVelRib extends RouterBase<CalbeVelView> {

	public CalbeVelRib(
			BuildParams buildParams,
			Function1<? super ViewGroup, ? extends CalbeVelView> viewFactory,
			CalbeVelRouter router,
			CalbeVelInteractor interactor
	) {
		super(buildParams, viewFactory, router, interactor, null, 16, null);
		Intrinsics.checkNotNullParameter(buildParams, "buildParams");
		Intrinsics.checkNotNullParameter(router, "router");
		Intrinsics.checkNotNullParameter(interactor, "interactor");
	}
}
