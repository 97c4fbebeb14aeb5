/*
 * Bind block for the read-only contact summary card: on each bind it copies the current item's
 * name, phone and email into the binding's three text fields and applies the item's enabled flag.
 */
package app.listitem;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.TextColumnsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContactInfoContentUpdater extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<BookingConfirmationContactInfoListItem, TextColumnsBinding> binding;

    @Override
    public Object invoke(Object o) {
        // Text slots are filled by position in the binding: second gets the name, third the phone,
        // first the email.
        binding.getBinding().secondText.setText(binding.getItem().fullName);
        binding.getBinding().thirdText.setText(binding.getItem().phone);
        binding.getBinding().firstText.setText(binding.getItem().email);
        // Enabled goes on both the root and the divider, which is the view that takes clicks.
        binding.getBinding().root.setEnabled(binding.getItem().isEnabled);
        binding.getBinding().divider.setEnabled(binding.getItem().isEnabled);
        return Unit.INSTANCE;
    }

    public ContactInfoContentUpdater(
            AdapterDelegateViewBindingViewHolder<BookingConfirmationContactInfoListItem, TextColumnsBinding> binding) {
        super(1);
        this.binding = binding;
    }
}
