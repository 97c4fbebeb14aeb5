/*
 * Assembles one node for the step from its dependencies. Each build makes a new feature, opens a
 * child scope of the dependencies' scope, installs the flow-name module into it and takes
 * analytics from it. It then wires input, output, feature and analytics into the interactor. The
 * router and view factory come from a default RouterParams, and the node joins the build params,
 * view factory, router and interactor.
 */
package calbevel;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CalbeVelRouter;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.analytics.CalbeVelAnalytics;

import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;
import app.createaccount.CreateAccountEvents;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;
import kotlin.jvm.functions.Function1;
import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.Node;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;
import kotlin.jvm.internal.Intrinsics;
import toothpick.Scope;
import toothpick.ktp.binding.BindingExtensionKt;

public final class CalbeVelBuilder extends Builder {

	public final CalbeVelDependencies dependency;

	public CalbeVelBuilder(CalbeVelDependencies dependency) {
		// The Rib passed up is an empty anonymous one; apart from dependency, the builder keeps no
		// state between builds.
		super(new Rib() { });
		
		Intrinsics.checkNotNullParameter(dependency, "dependency");
		this.dependency = dependency;
	}

	@Override
	public Node build(BuildParams buildParams) {
		Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        RouterParams params = new RouterParams(null, null, 3, null);
		CalbeVelFeature feature;
		feature = new CalbeVelFeature();
		// The sub-scope is keyed by CreateAccountEvents.class, and the module is installed before
		// getInstance, so the flow-name binding is already in place when analytics is resolved
		// from this scope.
		Scope scope = dependency.getScope().openSubScope(CreateAccountEvents.class);
		scope.installModules(BindingExtensionKt.module(FlowNameBindingModule.instance));
		ObservableSource<CalbeVelEvents> input = dependency.getInput();
		Consumer<CreateAccountOutput> output = dependency.getOutput();
		Object instance = scope.getInstance(CalbeVelAnalytics.class);
		Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(Create\u2026tepAnalytics::class.java)");
		CalbeVelAnalytics analytics = (CalbeVelAnalytics) instance;
		CalbeVelInteractor interactor = new CalbeVelInteractor(buildParams, input, output, feature, analytics);
		TransitionHandler<CalbeVelRouter.Configuration> configuration = params.configuration;
		CalbeVelRouter router = new CalbeVelRouter(buildParams, configuration);
		// The factory is invoked with null, and its result is cast to the function that builds the
		// view from a parent.
		Function1 viewFactory = (Function1) params.viewFactory.invoke((Object) null);
		return new CalbeVelRib(buildParams,viewFactory,router,interactor);
	}
}
