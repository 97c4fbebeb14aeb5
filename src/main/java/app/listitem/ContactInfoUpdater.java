/*
 * Bind block for the contact form row. On a full bind it copies any non-null first name, last
 * name, email and phone from the item's state into the inputs, parsing the phone into a number
 * object first. On every bind, full or partial, it applies the enabled flag to all four inputs and
 * sets the phone and email error values.
 */
package app.listitem;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.viewbinding.ContactInfoBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContactInfoUpdater extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<ContactInformationListItem, ContactInfoBinding> binding;

    @Override
    public Object invoke(Object o) {
        List payloads = (List) o;
        AdapterDelegateViewBindingViewHolder<ContactInformationListItem, ContactInfoBinding> holder = this.binding;
        ContactInfoBinding binding = holder.getBinding();

        // Fill the inputs only on a full bind, not on partial payload updates
        if (payloads.isEmpty()) {
            String firstName = holder.getItem().state.firstName;
            if (firstName != null) {
                binding.firstNameInput.setInputValue(firstName);
            }
            String lastName = holder.getItem().state.lastName;
            if (lastName != null) {
                binding.lastNameInput.setInputValue(lastName);
            }
            String email = holder.getItem().state.email;
            if (email != null) {
                binding.emailInput.setInputValue(email);
            }
            String phone = holder.getItem().state.phone;
            if (phone != null) {
                PhoneNumber phoneNumber;
                try {
                    // US is the default region and applies only to strings without a leading plus
                    // and country code; for example, "+12025550123" parses the same whatever the
                    // region.
                    phoneNumber = PhoneNumberUtil.getInstance().parse(phone, "US");
                } catch (NumberParseException e) {
                    // A string that cannot be parsed sends the checked parse exception out of the
                    // bind unchanged.
                    throw rethrow(e);
                }
                binding.phoneInput.setInputValue(phoneNumber);
            }
        }

        binding.firstNameInput.getInput().setEnabled(holder.getItem().enabled);
        binding.lastNameInput.getInput().setEnabled(holder.getItem().enabled);
        binding.phoneInput.setEnabled(holder.getItem().enabled);
        binding.emailInput.getInput().setEnabled(holder.getItem().enabled);

        // Passes an empty string when the state reports the phone incorrect and null otherwise;
        // the email line uses the same mapping with the condition written negated.
        binding.phoneInput.setError(holder.getItem().state.isPhoneIncorrect() ? "" : null);
        binding.emailInput.setError(!holder.getItem().state.isEmailIncorrect() ? null : "");
        return Unit.INSTANCE;
    }

    public ContactInfoUpdater(AdapterDelegateViewBindingViewHolder<ContactInformationListItem, ContactInfoBinding> binding) {
        super(1);
        this.binding = binding;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
