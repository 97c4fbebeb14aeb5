/*
 * Each time it is invoked, puts a Dismiss event on the relay it was given; BookingCodeView hands
 * it to its VisibilityController together with its own event relay.
 */
package app.bookingcode;

import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.jakewharton.rxrelay2.PublishRelay;

public final class EmitDismissAction extends Lambda<Unit> implements Function0<Unit> {

	public final PublishRelay<BookingCodeFeature.Event> subject;

	public EmitDismissAction(PublishRelay<BookingCodeFeature.Event> subject) {
		super(0);
		this.subject = subject;
	}

	public Unit invoke() {
		this.subject.accept(BookingCodeFeature.Event.Dismiss.INSTANCE);
		return Unit.INSTANCE;
	}
}
