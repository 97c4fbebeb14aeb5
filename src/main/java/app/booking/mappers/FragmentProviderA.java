/*
 * Injection provider that returns the booking-flow fragment's view model on each get call. A kind
 * selector is stored at construction, but kind 0 and every other kind reach the same getViewModel
 * call on the same fragment.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentProviderA implements Provider {
    public final int kind;
    public final BookingFlowFragment fragment;

    public FragmentProviderA(BookingFlowFragment bookingFlowFragment, int i) {
        this.kind = i;
        this.fragment = bookingFlowFragment;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each get returns whatever getViewModel returns at that moment.
        switch (this.kind) {
            case 0:
                BookingFlowFragment bookingFlowFragment = this.fragment;
                Intrinsics.checkNotNullParameter(bookingFlowFragment, "$fragment");
                return bookingFlowFragment.getViewModel();
            default:
                BookingFlowFragment bookingFlowFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(bookingFlowFragment2, "$fragment");
                return bookingFlowFragment2.getViewModel();
        }
    }
}
