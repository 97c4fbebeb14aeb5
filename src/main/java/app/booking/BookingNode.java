/*
 * Wires the booking screen's router and interactor into a ribs node over a ChooseLocationModel
 * view, and gives the interactor first say on back presses.
 */
package app.booking;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookingNode extends Node<ChooseLocationModel> {
    /**
     * Kept so handleBackPress can reach the interactor after construction.
     */
    public final BookingInteractor interactor;

    public BookingNode(BuildParams<ChooseLocationComponent.Params> buildParams, Function1<? super ViewGroup, ? extends ChooseLocationModel> function1, BookingRouter bookingRouter, BookingInteractor bookingInteractor) {
        super(buildParams, function1, bookingRouter, bookingInteractor, null, 16, null);
        // These null checks run only after super has already received the arguments.
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(bookingRouter, "router");
        Intrinsics.checkNotNullParameter(bookingInteractor, "interactor");
        this.interactor = bookingInteractor;
    }

    @Override // Node
    public boolean handleBackPress() {
        // Short-circuits: when the interactor reports the press as handled, the node's default
        // back handling is skipped, and only a false result lets super decide.
        return this.interactor.handleBackPress() || super.handleBackPress();
    }
}
