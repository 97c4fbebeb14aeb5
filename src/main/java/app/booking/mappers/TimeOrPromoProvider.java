package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment;

import javax.inject.Provider;

/**
 * Hands the booking flow's view model to the step that asks for its parent: kind 0 serves
 * BookingChooseTimeFlow.ParentListener, kind 1 serves BookingPromoCode.PromoListener (BookingFlowModule binds it twice). The view model implements both, so
 * either kind gives the same object, read from the fragment on every call.
 */
public final class TimeOrPromoProvider implements Provider {
    public final BookingFlowFragment fragment;
    public final int kind;

    public TimeOrPromoProvider(BookingFlowFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return fragment.provideViewModel();
    }
}
