/*
 * Node for the booking-code screen that pairs the view factory with the router and interactor made
 * in BookingCodeBuilder, adding only argument null checks.
 */
package app.bookingcode;

import android.view.ViewGroup;

import com.privovik.entities.Barber;
import com.privovik.squire.ribs.booking_flow.booking_code.BookingCodeRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

public final class BookingCodeNode extends Node<CardsViewModel> {

	public BookingCodeNode(final BuildParams<Barber> buildParams,
			Function1< ? super ViewGroup, ? extends CardsViewModel> viewFactory, final BookingCodeRouter router,
			final BookingCodeInteractor interactor) {
		super(buildParams, viewFactory, router, interactor, null, 16, null);
		// The checks come after the super call because Java requires that call first.
		Intrinsics.checkNotNullParameter(buildParams, "buildParams");
		Intrinsics.checkNotNullParameter(router, "router");
		Intrinsics.checkNotNullParameter(interactor, "interactor");
	}
}
