/*
 * Android implementation of EditPasswordView built on a LabeledContainerBinding. Text typed into
 * the password input becomes UpdatePassword wishes through PasswordInputListener and is pushed
 * into the relay. Subscribers to this view are subscribed to that same relay. Incoming ViewModels
 * toggle the enabled state of the title and the input.
 */
package account.events;

import android.view.ViewGroup;

import app.settings.password.PasswordStore;
import app.viewbinding.LabeledContainerBinding;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.functions.Consumer;

public final class EditPasswordViewImpl implements EditPasswordView, ObservableSource<PasswordStore.Wish>, Consumer<EditPasswordView.ViewModel> {
    public final PublishRelay<PasswordStore.Wish> relay;
    public final ViewGroup rootView;
	public final LabeledContainerBinding binding;

    /**
     * Example: EditPasswordViewInflater passes a null relay with defaults 2; 2 & 2 is 2, so the
     * null is replaced by a fresh relay.
     */
    public EditPasswordViewImpl(LabeledContainerBinding binding, PublishRelay relay, int defaults) {
        // bit 2 of defaults: create a new relay instead of using the given one
        PublishRelay<PasswordStore.Wish> eventRelay = (defaults & 2) != 0 ? PublishRelay.<PasswordStore.Wish>create() : relay;
        this.binding = binding;
        this.relay = eventRelay;
        this.rootView = binding.getContainer();
        LabeledInput passwordInput = (LabeledInput) binding.content;
        // The listener is registered during construction, so wishes can be emitted before anyone
        // subscribes; a PublishRelay drops values that arrive with no subscriber.
        passwordInput.addOnTextChangedListener(
                new PasswordInputListener(this));
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.rootView;
    }

    @Override
    public void accept(ViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        LabeledContainerBinding binding = this.binding;
        MaterialTextView title = (MaterialTextView) binding.divider;
        Intrinsics.checkNotNullExpressionValue(title, "editPasswordTitle");
        ViewUtils.setEnabled(title, vm.isActive);
        LabeledInput input = (LabeledInput) binding.content;
        Intrinsics.checkNotNullExpressionValue(input, "passwordInput");
        ViewUtils.setEnabled(input, vm.isActive);
        ((LabeledInput) binding.content).setInputEnabled(vm.isActive);
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        return this.getAndroidView();
    }

    @Override
    public void subscribe(Observer<? super PasswordStore.Wish> observer) {
        Intrinsics.checkNotNullParameter(observer, "p0");
        // Subscribing to the view is subscribing to the relay, so an observer gets only wishes
        // emitted after it subscribed.
        this.relay.subscribe(observer);
    }

    public static final class ViewSpecFactory implements EditPasswordView.ViewSpec {
        /**
         * Ignores its argument and returns the shared EditPasswordViewInflater on every call.
         */
        public Function1 invoke(Object c) {
	        Void spec = (Void)c;
	        return EditPasswordViewInflater.INSTANCE;
        }
    }
}
