/*
 * A deferred rendering step for the booking-confirmation fragment. When invoked under the right
 * conditions, it scrolls the list back to its first item and then registers a layout-change
 * listener bound to the fragment. The fragment, the rendered state and the view binding are
 * captured at construction and read only inside invoke.
 */
package booking.confirm;

import android.view.View;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.privovik.squire.databinding.FragmentBookingConfirmationBinding;

public final class ScrollToTopOnStateChange extends Lambda<Unit> implements Function0<Unit> {
    /**
     * These are captured when the step is created, so invoke checks the state that was rendered,
     * not any later one.
     */
    public final BookingConfirmationFragment $this_render;
    public final BookingConfirmation.State $this_with;
    public final FragmentBookingConfirmationBinding $binding;

    public ScrollToTopOnStateChange(BookingConfirmationFragment bookingConfirmationFragment, BookingConfirmation.State state, FragmentBookingConfirmationBinding loadingListBinding) {
        super(0);
        this.$this_render = bookingConfirmationFragment;
        this.$this_with = state;
        this.$binding = loadingListBinding;
    }

    @Override
    public final Unit invoke() {
        // Only while the enter transition is postponed and the user information has been loaded
        if (this.$this_render.enterTransitionPostponed && !Intrinsics.areEqual(this.$this_with.getYourInformation(), BookingConfirmation.YourInformation.Idle.INSTANCE)) {
            // Scrolling to position 0 happens before the listener is attached.
            this.$binding.list.scrollToPosition(0);
            View recyclerView = this.$binding.list;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
            // Each call that passes the check adds another FragmentLayoutChangeListener. If the
            // check fails, the list is left untouched.
            recyclerView.addOnLayoutChangeListener(new FragmentLayoutChangeListener(this.$this_render));
        }
        return Unit.INSTANCE;
    }
}
