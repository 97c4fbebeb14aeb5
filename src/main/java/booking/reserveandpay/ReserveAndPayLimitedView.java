package booking.reserveandpay;

import android.view.ViewGroup;

import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import com.privovik.entities.Customer;

import app.di.BooleanFlowProvider;
import app.addcard.ClickDispatcher;
import app.rib.screens.ClickListener2;
import app.viewbinding.ReserveAndPayLimitedBinding;

/**
 * The limited reserve-and-pay form: the customer's name, phone and email as read-only rows, and
 * the pay button. Pay goes out as PayClicked without card params, close as Dismiss.
 */
public final class ReserveAndPayLimitedView extends ReserveAndPayView {
    public final BooleanFlowProvider keyboardUpdates;
    public final ReserveAndPayLimitedBinding binding;

    // Bit 4 of defaults means no relay was passed in, so a new one is created.
    public ReserveAndPayLimitedView(BooleanFlowProvider keyboardUpdates, ReserveAndPayLimitedBinding binding,
            PublishRelay<ContactFormContract.ContactFormEvent> events, int defaults) {
        super((defaults & 4) != 0 ? PublishRelay.create() : events);
        this.keyboardUpdates = keyboardUpdates;
        this.binding = binding;
        binding.pay.setOnClickListener(new ClickListener2(binding, this, 4));
        // The payment method row: a tap asks for another method (ChangePaymentMethod).
        binding.paymentType.setOnClickListener(new ClickDispatcher(this, 5));
        binding.close.setOnClickListener(v -> this.events.accept(booking.reserveandpay.ContactFormEvent.Action.Dismiss.INSTANCE));
    }

    @Override
    public ViewGroup getAndroidView() {
        return binding.root;
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        return binding.root;
    }

    @Override
    public void accept(ContactFormContract.ContactFormViewModel vm) {
        binding.progressIndicator.setLoading(vm.loading);
        Customer customer = vm.customer;
        if (customer != null) {
            String first = customer.getFirstName() == null ? "" : customer.getFirstName();
            String last = customer.getLastName() == null ? "" : customer.getLastName();
            binding.fullName.setInput((first + " " + last).trim());
            binding.phone.setInput(customer.getPhone());
            binding.email.setInput(customer.getEmail());
        }
        binding.pay.setEnabled(vm.payEnabled);
        binding.pay.setText(vm.payLabel);
        binding.paymentType.setText(vm.linkText);
        binding.paymentType.setCompoundDrawablesWithIntrinsicBounds(0, 0, vm.linkIcon, 0);
    }
}
