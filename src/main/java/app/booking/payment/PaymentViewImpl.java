package app.booking.payment;

import app.viewbinding.PaymentBinding;

import com.jakewharton.rxrelay2.PublishRelay;

/** The card payment view: its binding, and the relay its buttons report their taps to. */
public final class PaymentViewImpl implements PaymentView {
    public final PaymentBinding binding;
    public final PublishRelay<PaymentView.Event> events;

    public PaymentViewImpl(PaymentBinding binding, PublishRelay<PaymentView.Event> events) {
        this.binding = binding;
        this.events = events;
    }
}
