package app.viewbinding;

import androidx.viewbinding.ViewBinding;

/**
 * The payment sheet's view binding as its click handlers see it (app.rib.screens.ClickListener
 * kind 2, ClickListener2 kind 3): the binding the payment screen's view applies its listeners on,
 * PaymentInformationBinding.
 */
public interface PaymentSheetBinding extends ViewBinding {
}
