/*
 * Wires the recurring-selection feature to its parent and to its view over RIB lifecycles. On
 * attach, feature news goes out through RecurringNewsMapper to the output consumer, and incoming
 * inputs go through RecurringInputMapper into the feature; these bindings live from create to
 * destroy. Once the view exists, StartStopAction binds feature state to the view and view wishes
 * to the feature, following the view's start and stop. The same feature instance is handed to the
 * base and kept for both sets of bindings.
 */
package lanmetec;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder;
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;


import io.reactivex.functions.Consumer;

import app.ui.util.ComposeUtils;

import lanmetec.RecurringInputMapper;
import app.booking.recurring.RecurringNewsMapper;

import com.badoo.ribs.core.Interactor;

import io.reactivex.ObservableSource;

import com.badoo.ribs.core.builder.BuildParams;

import com.badoo.ribs.core.view.RibView;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import lanmetec.LanmeTecContract;
import kotlin.Unit;

/** Interactor. */
public final class LanmeTecInteractor extends Interactor
{
	public final ObservableSource<LanmeTecContract.Input> input;
	public final Consumer<LanmeTecContract.Output> output;
	public final LanmeTecFeature feature;

	public LanmeTecInteractor(final BuildParams<LanmeTecBuilder.Params> buildParams,
	                                    final ObservableSource<LanmeTecContract.Input> input,
	                                    final Consumer<LanmeTecContract.Output> output,
	                                    final LanmeTecFeature feature)
	{
		super(buildParams, feature);

		this.input = input;
		this.output = output;
		this.feature = feature;
	}

	@Override
	public void onAttach(Lifecycle ribLifecycle,
	                   Bundle savedInstanceState)
	{
		ComposeUtils.bindCreateDestroy(ribLifecycle, (Function1<Binder, Unit>) builder ->
		{
			// News leaves as Output through the consumer the parent supplied.
			builder.bind(ConnectionKt.using(new Pair<>(feature.getNews(), output), RecurringNewsMapper.INSTANCE));
			builder.bind(ConnectionKt.using(new Pair<>(input, feature), RecurringInputMapper.INSTANCE));
			return Unit.INSTANCE;
		});
	}

	@Override
	public void onViewCreated(RibView ribView,
	                     Lifecycle viewLifecycle)
	{
		LanmeTecView v = (LanmeTecView) ribView;
		// These view bindings follow viewLifecycle's start and stop, separately from the
		// create–destroy bindings made on attach.
		ComposeUtils.bindStartStop(viewLifecycle, new StartStopAction(this, v));
	}

}
