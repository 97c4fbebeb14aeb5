/*
 * Connects the step's feature to the outside and to its view through MVICore binders tied to
 * lifecycles. On attach, feature news flows to the output consumer through OutputMapper, and
 * incoming events flow into the feature through InputMapper, for the node's create-to-destroy
 * span. When the view is created, ViewStartStopAction adds view bindings that live from start to
 * stop. The fields are held so that those bindings can reach the feature, output and analytics.
 */
package calbevel;

import android.os.Bundle;
import com.badoo.mvicore.binder.ConnectionKt;

import androidx.lifecycle.Lifecycle;

import com.badoo.mvicore.binder.Binder;
import com.badoo.ribs.core.builder.BuildParams;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.analytics.CalbeVelAnalytics;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;
import kotlin.jvm.functions.Function1;
import app.ui.util.ComposeUtils;
import com.badoo.ribs.core.Interactor;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.view.RibView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class CalbeVelInteractor extends Interactor {
	
	public final ObservableSource<CalbeVelEvents> input;
	
	public final Consumer<CreateAccountOutput> output;
	
	public final CalbeVelFeature feature;
	
	public final CalbeVelAnalytics analytics;

	public CalbeVelInteractor(
			BuildParams buildParams,
			ObservableSource<CalbeVelEvents> input,
			Consumer<CreateAccountOutput> output,
			CalbeVelFeature feature,
			CalbeVelAnalytics analytics
	) {
		// The feature is also handed to the base Interactor, together with the build params.
		super(buildParams,feature);
		Intrinsics.checkNotNullParameter(buildParams, "buildParams");
		Intrinsics.checkNotNullParameter(input, "input");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(feature, "feature");
		Intrinsics.checkNotNullParameter(analytics, "analytics");
		this.input = input;
		this.output = output;
		this.feature = feature;
		this.analytics = analytics;
	}

	@Override
	public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
		// Local lambda that runs with the create-destroy Binder; it captures the enclosing
		// interactor's feature, output and input.
		final class CreateDestroyBlock extends Lambda implements Function1 {

			@Override
			public Object invoke(Object p1) {
				Binder lifecycleBuilder = (Binder) p1;
				Intrinsics.checkNotNullParameter((Object) lifecycleBuilder, "$this$createDestroy");
				lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(feature.getNews(), output), OutputMapper.INSTANCE));
				lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(input, feature), InputMapper.INSTANCE));
				return Unit.INSTANCE;
			}

			public CreateDestroyBlock() {
				super(1);
			}
		}
		ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBlock());
	}

	/**
	 * state must be a CalbeVelView or the cast throws. The view bindings are tied
	 * to the start and stop of viewLifecycle.
	 */
	@Override
	public void onViewCreated(RibView state, Lifecycle viewLifecycle) {
		CalbeVelView view = (CalbeVelView) state;
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
		ComposeUtils.bindStartStop(viewLifecycle, new ViewStartStopAction(this, view));
	}
}
