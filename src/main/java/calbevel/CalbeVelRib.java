package calbevel;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CalbeVelRouter;

import com.badoo.ribs.core.builder.BuildParams;
import kotlin.jvm.functions.Function1;
import com.badoo.ribs.core.Node;
import kotlin.jvm.internal.Intrinsics;

/**
 * Node that joins the builder params, view factory, router and interactor for this step, with
 * CalbeVelView as its view type.
 */
public final class CalbeVelRib extends Node<CalbeVelView> {

	public CalbeVelRib(
			BuildParams buildParams,
			Function1<? super ViewGroup, ? extends CalbeVelView> viewFactory,
			CalbeVelRouter router,
			CalbeVelInteractor interactor
	) {
		super(buildParams, viewFactory, router, interactor);
		Intrinsics.checkNotNullParameter(buildParams, "buildParams");
		Intrinsics.checkNotNullParameter(router, "router");
		Intrinsics.checkNotNullParameter(interactor, "interactor");
	}
}
