/*
 * Builds the adapter delegate for the editable contact form row from four parts: a layout inflater
 * factory, a binding inflater, a type check that accepts only ContactInformationListItem, and a
 * setup block. The setup block attaches listeners that turn each edit of first name, last name,
 * phone and email into a message for the supplied callback. It also caps the country picker's
 * height and registers a bind block that fills the inputs from the item.
 */
package app.listitem;

import android.content.res.Resources;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation;
import com.privovik.squireui.inputs.SquirePhoneInput;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import java.util.List;

import app.viewbinding.ContactInfoBinding;
import app.list.ListItem2;
import app.ui.DimenUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ContactInfoAdapterDelegates {
    /**
     * onMessage receives every edit message and is shared by all view holders this delegate
     * creates.
     */
    public static final AdapterDelegate<List<ListItem2>> createContactInfoAdapter(
            Function1<? super ContactInformation.Message, Unit> onMessage) {
        ContactInfoBindingInflater bindingInflater = ContactInfoBindingInflater.INSTANCE;
        // Runs once for each created view holder, not on each bind, so the listeners are added a
        // single time for the holder's lifetime.
        final class ContactInfoInitializer extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) o;
                ContactInfoBinding binding = (ContactInfoBinding) holder.getBinding();
                binding.firstNameInput.getInput().addTextChangedListener(new FirstNameTextWatcher(onMessage));
                binding.lastNameInput.getInput().addTextChangedListener(new LastNameTextWatcher(onMessage));
                binding.phoneInput.setOnPhoneChangeListener(new PhoneChangeListener(onMessage));
                SquirePhoneInput phoneInput = binding.phoneInput;
                Resources resources = holder.getContext().getResources();
                // 200 dp is converted to pixels for the current display density.
                phoneInput.setCountriesInputMaxHeight(DimenUtils.dpToPx(200, resources));
                binding.emailInput.getInput().addTextChangedListener(new EmailTextWatcher(onMessage));
                // Filling the content happens in this bind block, which the library runs on every
                // bind after setup.
                holder.bind(new ContactInfoUpdater(holder));
                return Unit.INSTANCE;
            }

            public ContactInfoInitializer() {
                super(1);
            }
        }
        ContactInfoInitializer initializer = new ContactInfoInitializer();
        final class ContactInfoTypeCheck extends Lambda implements Function3 {
            @Override
            public Object invoke(Object item, Object items, Object position) {
                // Only the item is checked; the list and position arguments are ignored.
                return item instanceof ContactInformationListItem;
            }

            public ContactInfoTypeCheck() {
                super(3);
            }
        }
        ContactInfoTypeCheck predicate = new ContactInfoTypeCheck();
        ContactInfoParentFactory parentInflater = ContactInfoParentFactory.INSTANCE;
        return new DslViewBindingListAdapterDelegate<>(bindingInflater, predicate, initializer, parentInflater);
    }
}
