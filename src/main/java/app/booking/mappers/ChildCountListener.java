/*
 * Listens for fragment back stack changes and tells the booking flow whether its container view
 * currently holds any child views.
 */
package app.booking.mappers;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment;

public final class ChildCountListener implements FragmentManager.OnBackStackChangedListener {
    public final BookingFlowFragment fragment;

    public ChildCountListener(BookingFlowFragment $receiver) {
        this.fragment = $receiver;
    }

    @Override
    public final void onBackStackChanged() {
        BookingFlowFragment this$0 = this.fragment;
        BookingFlowFragment.Companion companion = BookingFlowFragment.Companion;
        // Rejects a null fragment before its binding is read; the dispatch then sends true for any
        // count above zero, so 2 children gives true and 0 gives false.
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Reports whether the container still holds any child views.
        this$0.dispatch(new BookingFlow.Action.HasChildren(this$0.getPb().container.getChildCount() > 0));
    }
}
