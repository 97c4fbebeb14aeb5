package app.booking.payment;

import android.view.View;
import android.view.ViewGroup;

import app.addtip.AddTipRibRouter;
import app.viewbinding.PaymentInformationBinding;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.view.RibView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observer;

/**
 * The payment-information screen: shows the price rows, promo code, tip and payment buttons of
 * {@link Screen.ViewModel} and reports the user's taps as {@link Screen.Effect}s.
 */
public final class PaymentScreenView implements Screen, RibView {
    public final PaymentInformationBinding binding;
    public final PublishRelay<Screen.Effect> events;

    public PaymentScreenView(PaymentInformationBinding binding, PublishRelay<Screen.Effect> events) {
        this.binding = binding;
        this.events = events;
        // Each button sends the effect its handlers act on, whatever the effect's name says:
        // ViewEventMapper hands PayWithGoogle to the parent as Pay (it pops this screen), Back as
        // Dismiss (the promo code overlay opens), ApplyPromo as AddPromoCode (the promo is
        // cleared), RetryLoad and DismissError as ToggleGooglePay and Retry (the reservation
        // overlay, paying or just reserving: the book button pays, the reserve button reserves,
        // each after hiding the keyboard); ShowTips stays with the interactor (ActionConsumer
        // kind 15), which asks the parent for the Google Pay payment after the agreements.
        binding.toolbar.setNavigationOnClickListener(v -> events.accept(Screen.Effect.PayWithGoogle.INSTANCE));
        binding.buttonGooglePay.setOnClickListener(v -> events.accept(Screen.Effect.ShowTips.INSTANCE));
        binding.buttonAddPromo.setOnClickListener(v -> events.accept(Screen.Effect.Back.INSTANCE));
        binding.buttonRemovePromo.setOnClickListener(v -> events.accept(Screen.Effect.ApplyPromo.INSTANCE));
        binding.buttonReserveNoPay.setOnClickListener(new app.rib.screens.ClickListener2(binding, this, 3));
        binding.buttonReserve.setOnClickListener(new ClickActionListener(binding, this, 0));
        binding.paymentScroll.setOnScrollChangeListener(new ToolbarElevationListener(binding, 0f,
                binding.root.getResources().getDisplayMetrics().density * 4f, 0f));
    }

    /** Called with a null relay and mask 2 when the relay is left to its default: a new one. */
    public PaymentScreenView(PaymentInformationBinding binding, PublishRelay<Screen.Effect> events, int defaults) {
        this(binding, (defaults & 2) != 0 || events == null ? PublishRelay.<Screen.Effect>create() : events);
    }

    @Override
    public void accept(Screen.ViewModel vm) {
        binding.priceServices.setLabel(vm.getServiceNames());
        binding.priceServices.setInput(vm.getServicePrice());
        binding.priceTip.setInput(vm.getTipAmount());
        binding.containerTip.setVisibility(vm.getTipEnabled() ? View.VISIBLE : View.GONE);
        binding.priceTaxes.setInput(vm.getTaxAmount());
        binding.priceTotal.setInput(vm.getTotalPrice());
        binding.priceMembershipDiscounts.setVisibility(vm.getShowMembershipDiscount() ? View.VISIBLE : View.GONE);
        binding.priceMembershipDiscounts.setInput(vm.getMembershipDiscountAmount());
        binding.buttonAddPromo.setVisibility(vm.getShowAddPromoButton() ? View.VISIBLE : View.GONE);
        binding.promoContainer.setVisibility(vm.getPromoApplied() ? View.VISIBLE : View.GONE);
        binding.promoName.setText(vm.getPromo());
        binding.promoAmount.setText(vm.getPromoAmount());
        binding.buttonGooglePay.setVisibility(vm.getShowGooglePay() ? View.VISIBLE : View.GONE);
        binding.buttonReserve.setText(vm.getPaymentButtonText());
        binding.buttonReserve.setEnabled(!vm.getValidating());
        binding.buttonReserveNoPay.setVisibility(vm.getShowReserveButton() ? View.VISIBLE : View.GONE);
        binding.progressIndicator.setLoading(vm.getValidating());
        binding.progressIndicator.setVisibility(vm.getValidating() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void subscribe(Observer<? super Screen.Effect> observer) {
        events.subscribe(observer);
    }

    @Override
    public ViewGroup getAndroidView() {
        return binding.root;
    }

    /** The embedded tip (the router's permanent AddTip) goes in the form's slot for it; the agreements and consent over the form. */
    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        return child instanceof AddTipRibRouter ? binding.containerTip : binding.root;
    }

    /** Builds the screen's view from the rib_payment_information layout. */
    public static final class ViewFactoryImpl implements Screen.ViewFactory {
        @Override
        public Object invoke(Object deps) {
            return PaymentInformationBindingInflater.INSTANCE;
        }
    }
}
