/*
 * Connects the booking-code feature to the parent and to the view. On attach it sends feature news
 * to the parent's output and parent input into the feature. Once a view exists, it keeps that view
 * as the close target, opens it, and starts the view-level bindings in StartStopBindings.
 * handleBackPress depends on the view captured in onViewCreated.
 */
package app.bookingcode;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.callbacks2.ScreenEventDispatcher;

import com.privovik.entities.Barber;
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mappers.booking.NewsMapper;
import mappers.booking.NullEventMapper;

import app.ui.VisibilityCallback;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import app.ui.util.ComposeUtils;

public final class BookingCodeInteractor extends Interactor {

	/**
	 * Null until onViewCreated runs; afterwards it holds the created view so back presses can
	 * close its overlay.
	 */
	public VisibilityCallback attachedView;

	public final ObservableSource<CardsEvent.Input> input;
	public final Consumer<CardsEvent.Output> output;

	public final BookingCodeFeature feature;
	public final Consumer<CardsEvent.Input> interactionStream;

	public BookingCodeInteractor(final BuildParams<Barber> buildParams,
			ObservableSource<CardsEvent.Input> input, Consumer<CardsEvent.Output> output, BookingCodeFeature feature) {
		super(buildParams, feature);
		Intrinsics.checkNotNullParameter(buildParams, "buildParams");
		Intrinsics.checkNotNullParameter(input, "input");
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(feature, "feature");
		this.input = input;
		this.output = output;
		this.feature = feature;
		this.interactionStream = new ScreenEventDispatcher(this, 5);
	}

	@Override
	public boolean handleBackPress() {
		final VisibilityCallback attachedView = BookingCodeInteractor.this.attachedView;
		if (attachedView != null) attachedView.onClose();
		return true;
	}

	@Override
	public void onAttach(final Lifecycle ribLifecycle, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
		ComposeUtils.bindCreateDestroy(ribLifecycle, new Function1<Binder, Unit>() {
			public final Unit invoke(Binder $this$createDestroy) {
				Intrinsics.checkNotNullParameter($this$createDestroy, "$this$createDestroy");
				// Feature news reaches the parent output through NewsMapper; the next binding
				// feeds parent input into the feature through NullEventMapper.
				$this$createDestroy.bind(ConnectionKt.using(new Pair<>((feature.getNews()), output), NewsMapper.INSTANCE));
				$this$createDestroy.bind(ConnectionKt.using(new Pair(input, feature), NullEventMapper.INSTANCE));
				return Unit.INSTANCE;
			}
		});
	}

	@Override
	public void onViewCreated(final RibView view, final Lifecycle viewLifecycle) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
		// The RIB view must be a CardsViewModel, and because it is stored in a VisibilityCallback
		// field, that type must also be one.
		final CardsViewModel view2 = (CardsViewModel)view;
		BookingCodeInteractor.this.attachedView = view2;
		view2.onOpen();
		ComposeUtils.bindStartStop(viewLifecycle, new StartStopBindings(this, view2));
	}
}
