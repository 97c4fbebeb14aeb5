package app.bookingcode;

import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sends Dismiss into the view's event relay. VisibilityController receives it as the dismiss
 * callback.
 */
public final class EmitDismissAction extends Lambda implements Function0<Unit> {

	public final ks.c_2<BookingCodeFeature.Event> subject;

	public EmitDismissAction(ks.c_2<BookingCodeFeature.Event> subject) {
		super(0);
		this.subject = subject;
	}

	public Unit invoke() {
		this.subject.e(BookingCodeFeature.Event.Dismiss.INSTANCE);
		return Unit.INSTANCE;
	}
}
