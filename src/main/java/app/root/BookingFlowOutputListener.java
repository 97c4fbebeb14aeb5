/*
 * Forwards each parent notification from the booking flow to the root interactor's
 * bookingFlowRouteRelay.
 */
package app.root;

import com.privovik.squire.ribs.root.RootInteractor;
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;

import kotlin.jvm.internal.Intrinsics;

public final class BookingFlowOutputListener implements BookingFlow.BookingEffects {
    public final RootInteractor interactor;

    public BookingFlowOutputListener(RootInteractor rootInteractor) {
        this.interactor = rootInteractor;
    }

    @Override // com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.BookingEffects
    public void onParentNotification(BookingFlow.ParentNotification parentNotification) {
        // A null notification throws here, before the relay sees it.
        Intrinsics.checkNotNullParameter(parentNotification, "output");
        // Passed unchanged. Any mapping of notifications to routes happens behind the relay.
        this.interactor.bookingFlowRouteRelay.invoke(parentNotification);
    }
}
