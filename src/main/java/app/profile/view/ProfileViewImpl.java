/*
 * Profile screen view. It wires the click handlers of a profile layout binding once, emits
 * ProfileFeature wishes through a PublishRelay, and redraws the fields from each ViewModel it
 * receives. Wishes flow out through subscribe and view models flow in through accept, and the
 * relay is the only state that the two sides share.
 */
package app.profile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.addcard.ClickDispatcher;
import app.addtip.ActionClickListener;
import app.addtip.ExtendedActionClickListener;
import app.fragments.loading.ServiceDetailsClickListener;
import app.reschedule.ViewClickListener;
import app.rib.screens.BindingClickListener;
import app.signin.ClickHandler;
import app.ui.PressTouchListener;

import app.viewbinding.RibProfileBinding;

import com.privovik.common.utils.ViewExtensionsKt;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.ribs.ui.RowAction;
import com.privovik.squireui.buttons.PrimaryButton;

import java.util.Objects;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

@SuppressLint("ClickableViewAccessibility")
public final class ProfileViewImpl
        implements ProfileContract, ObservableSource<ProfileFeature.Wish>, Consumer<ProfileContract.ViewModel> {
    public final RibProfileBinding binding;
    public final PublishRelay<ProfileFeature.Wish> relay;
    public final ViewGroup rootView;

    // Bit 2 of mask means a new relay is created instead of the given one.
    public ProfileViewImpl(RibProfileBinding binding, PublishRelay relay, int mask) {
        // Example: the inflater passes a null relay with mask 2, and 2 & 2 is 2, so a new relay is
        // used and the null is never stored.
        PublishRelay wishRelay = (mask & 2) != 0 ? PublishRelay.create() : relay;
        this.binding = binding;
        this.relay = wishRelay;
        rootView = binding.root;
        // Click handlers are attached once here. The listener classes receive this view, plus the
        // binding in the case of profileSave.
        binding.avatarContainer.setOnClickListener(new ClickHandler(this, 8));
        // The avatar container also gets a press touch listener on top of its click listener.
        binding.avatarContainer.setOnTouchListener(new PressTouchListener(0.0F, 1, null));
        binding.editPhone.setOnClickListener(new ActionClickListener(this, 21));
        binding.editEmail.setOnClickListener(new ExtendedActionClickListener(this, 15));
        binding.changeAvatar.setOnClickListener(new ClickDispatcher(this, 10));
        binding.notifications.setOnClickListener(new ServiceDetailsClickListener(this, 8));
        binding.changePassword.setOnClickListener(new ViewClickListener(this, 17));
        binding.profileSave.setOnClickListener(new BindingClickListener(this, binding, 6));
        // The close (X): Reset ends in the profile's IdleState output, with which the root leaves the profile.
        binding.close.setOnClickListener(v -> wishRelay.accept(ProfileFeature.Wish.Reset.INSTANCE));
    }

    @Override
    public ViewGroup getAndroidView() {
        return rootView;
    }

    /**
     * Applies the full model on every call, so calls in any order end in the same screen for the
     * same model.
     */
    @Override
    public void accept(ProfileContract.ViewModel vm) {
        RibProfileBinding binding = this.binding;
        RowAction editEmail = binding.editEmail;
        // The email edit row and the first divider are hidden on every update, whatever the model
        // says.
        ViewExtensionsKt.setVisible(editEmail, false);
        View view = this.binding.view;
        ViewExtensionsKt.setVisible(view, false);
        // While the keyboard is shown, focus and the keyboard go to the first-name field.
        if (vm.keyboardIsShown) {
            Context context = ViewExtensionsKt.getContext(this.binding);
            AppCompatEditText editName = this.binding.editName;
            ViewExtensionsKt.showKeyboard(context, editName);
        } else {
            Context context = ViewExtensionsKt.getContext(this.binding);
            ConstraintLayout root = this.binding.root;
            ViewExtensionsKt.hideKeyboard(context, root);
            this.binding.editName.clearFocus();
            this.binding.editLastName.clearFocus();
        }
        PrimaryButton profileSave = binding.profileSave;
        // The save button is visible only while the keyboard is shown.
        ViewExtensionsKt.setVisible(profileSave, vm.keyboardIsShown);
        // The names are written only when they differ from the current text, so text that already
        // matches is not replaced while the user is editing it.
        if (!Objects.equals(String.valueOf(binding.editName.getText()), vm.firstName)) {
            binding.editName.setText(vm.firstName);
        }
        if (!Objects.equals(String.valueOf(binding.editLastName.getText()), vm.lastName)) {
            binding.editLastName.setText(vm.lastName);
        }
        // The avatar gets the URL together with both names, so initials can be drawn from the
        // names.
        binding.avatar.setAvatarOrInitials(vm.avatarUrl, vm.firstName, vm.lastName);
        binding.email.setText(vm.email);
        binding.phone.setText(vm.phone);
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        return getAndroidView();
    }

    /**
     * Because the relay is a PublishRelay, wishes emitted before an observer subscribes are not
     * replayed to it.
     */
    @Override
    public void subscribe(Observer<? super ProfileFeature.Wish> observer) {
        relay.subscribe(observer);
    }

    /**
     * Ignores its argument and always returns the shared inflater.
     */
    public static final class Factory implements ProfileContract.ViewFactoryProvider {
        @Override
        public Object invoke(Object o) {
            return ProfileViewInflater.INSTANCE;
        }
    }
}
