/*
 * Binder block that the interactor passes to ComposeUtils.bindStartStop with the view lifecycle.
 * Feature state is mapped for the view and news is mapped onto the view's actions. View events go
 * into the feature, and parent input goes to the interactor's interactionStream.
 */
package app.bookingcode;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mappers.booking.NullNewsMapper;
import mappers.booking.StateMapper;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;

public final class StartStopBindings extends Lambda<Unit> implements Function1<Binder, Unit> {

	public final CardsViewModel view;
	public final BookingCodeInteractor interactor;

	public StartStopBindings(BookingCodeInteractor interactor, CardsViewModel view) {
		super(1);
		this.interactor = interactor;
		this.view = view;
	}

	public final Unit invoke(Binder $this$startStop) {
		Intrinsics.checkNotNullParameter($this$startStop, "$this$startStop");

		$this$startStop.bind(ConnectionKt.using(new Pair<>(interactor.feature, view), StateMapper.INSTANCE));
		$this$startStop.bind(ConnectionKt.using(new Pair<>((interactor.feature.getNews()), view.getActions()), NullNewsMapper.INSTANCE));
		// No mapper here, so the view's BookingCodeFeature.Event values are bound to the feature
		// unchanged.
		$this$startStop.bind(new Pair<>(view, interactor.feature));
		$this$startStop.bind(new Pair<>(interactor.input, interactor.interactionStream));
		return Unit.INSTANCE;
	}
}
