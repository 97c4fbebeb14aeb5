/*
 * Implements the phone-editing view over a PhoneRowBinding. Submissions from the phone input are
 * published as PhoneSubmitted news on a relay, and subscribe connects observers to that same
 * relay. Incoming ViewModels update the input's text, enablement and error state. A PublishRelay
 * does not replay, so news emitted before anyone subscribes are lost.
 */
package booking.barberinstagram.contract;

import android.view.ViewGroup;

import app.viewbinding.PhoneRowBinding;
import com.privovik.entities.Phone;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;
import com.privovik.common.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;

public final class EditPhoneViewImpl implements EditPhoneView, ObservableSource<EditPhoneFeature.News>, Consumer<EditPhoneView.ViewModel> {


    public final PhoneRowBinding binding;
    public final PublishRelay<EditPhoneFeature.News> relay;
    public final ViewGroup container;

    public EditPhoneViewImpl(PhoneRowBinding binding, PublishRelay relay, int defaultsMask) {
        // bit 2 of defaultsMask asks for a newly created relay
        PublishRelay eventRelay = (defaultsMask & 2) != 0 ? PublishRelay.create() : relay;
        this.binding = binding;
        this.relay = eventRelay;
        this.container = binding.root;
        // The input's own accept button is hidden. Submission arrives through the submit listener,
        // which reads the country code and text at the moment of submit.
        binding.phoneInput.setShowAcceptButton(false);
        binding.phoneInput.setOnSubmitListener(it -> {
            this.relay.accept(new EditPhoneFeature.News.PhoneSubmitted(new Phone(this.binding.phoneInput.getCountryCode(), this.binding.phoneInput.getText())));
            return Unit.INSTANCE;
        });
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.container;
    }

    @Override
    public void accept(EditPhoneView.ViewModel vm) {
        PhoneRowBinding binding = this.binding;
        Phone phone = vm.phone;
        if (phone != null) {
            // The text is rewritten only when the model's phone differs from the cleaned current
            // input, so a render that echoes what the user typed does not reset the field. A null
            // phone leaves the input untouched.
            if (!Intrinsics.areEqual(phone.toString(), binding.phoneInput.getFullPhoneCleaned())) {
                binding.phoneInput.selectCountry(phone.getCode());
                binding.phoneInput.getEditText().setText(phone.getNumber());
            }
        }


        // Label and input are enabled or disabled together from isActive.
        ViewUtils.setEnabled(binding.label, vm.isActive);
        ViewUtils.setEnabled(binding.phoneInput, vm.isActive);

        binding.phoneInput.setInputEnabled(vm.isActive);
        if (vm.phoneError) {
            binding.phoneInput.setError("");
        } else {
            binding.phoneInput.setError(null);
        }
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        // Children are placed directly into the row container.
        return this.getAndroidView();
    }

    @Override
    public void subscribe(Observer<? super EditPhoneFeature.News> observer) {
        this.relay.subscribe(observer);
    }

    public static final class EditPhoneViewFactory implements EditPhoneView.ViewEvent {

        @Override
        public Object invoke(Object o) {
            // Ignores its argument and always returns the shared creator.
            return EditPhoneViewCreator.INSTANCE;
        }

    }
}
