package lanmetec;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder;
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;

import app.mapper.AppMappers;

import io.reactivex.functions.Consumer;

import app.ui.util.ComposeUtils;

import lanmetec.RecurringInputMapper;
import app.booking.recurring.RecurringNewsMapper;

import com.badoo.ribs.core.Interactor;

import io.reactivex.ObservableSource;

import com.badoo.ribs.core.builder.BuildParams;

import com.badoo.ribs.core.view.RibView;

import kotlin.Pair;
import kotlin.Unit;

/** Interactor. */
public final class LanmeTecInteractor extends Interactor
{
	public final ObservableSource<LanmeTec.Input> input;
	public final Consumer<LanmeTec.Output> output;
	public final LanmeTecFeature feature;

	public LanmeTecInteractor(final BuildParams<LanmeTecBuilder.Params> buildParams,
	                                    final ObservableSource<LanmeTec.Input> input,
	                                    final Consumer<LanmeTec.Output> output,
	                                    final LanmeTecFeature feature)
	{
		super(buildParams, feature);

		this.input = input;
		this.output = output;
		this.feature = feature;
	}

	@Override
	public void attach(Lifecycle ribLifecycle,
	                   Bundle savedInstanceState)
	{
		// Both bindings last from create to destroy, so feature news reaches output and input
		// reaches the feature even while the view is stopped.
		ComposeUtils.bindCreateDestroy(ribLifecycle, builder ->
		{
			// Feature news is mapped into output events on the output relay.
			builder.bindMapped(AppMappers.map(new Pair<>(feature.news, output), RecurringNewsMapper.INSTANCE));
			builder.bindMapped(AppMappers.map(new Pair<>(input, feature), RecurringInputMapper.INSTANCE));
			return Unit.INSTANCE;
		});
	}

	@Override
	public void bindView(RibView ribView,
	                     Lifecycle viewLifecycle)
	{
		LanmeTecView v = (LanmeTecView) ribView;
		// View bindings follow start and stop, so the view gets state and sends events only while
		// started.
		ComposeUtils.bindStartStop(viewLifecycle, new StartStopAction(this, v));
	}

}
