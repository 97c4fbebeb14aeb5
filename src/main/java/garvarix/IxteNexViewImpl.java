/*
 * Android implementation of IxteNexView over an inflated IxteNexBinding. The constructor attaches
 * click listeners for close, sign-in, sign-up and Google sign-in, each given this view. Events
 * reach subscribers through a PublishRelay, which passes on only what is emitted after a
 * subscription. accept renders each ViewModel by setting the Google option's visibility, the
 * processing indicator, and the enabled state and alpha of the three action buttons. The root view
 * serves both as the screen's view and as the parent for any child node.
 */
package garvarix;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.addtip.ActionClickListener;
import app.addtip.ExtendedActionClickListener;
import app.fragments.loading.ServiceDetailsClickListener;
import app.rib.screens.ClickListener2;
import app.viewbinding.IxteNexBinding;

import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;
import com.privovik.squireui.buttons.PrimaryButton;
import com.google.android.gms.common.SignInButton;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;

/**
 * Renders ViewModel onto the IxteNexBinding and exposes user actions as IxteNexFeature.Event
 * through the event relay.
 */
public final class IxteNexViewImpl implements IxteNexView, ObservableSource<IxteNexFeature.Event>, Consumer<IxteNexView.ViewModel> {

    /**
     * Returns the same IxteNexViewFactory whatever the argument is.
     */
    public static final class IxteNexViewComponentImpl implements IxteNexView.IxteNexViewComponent {
        @Override
        public Object invoke(Object unused) {
			return IxteNexViewFactory.INSTANCE;
        }
    }

    // Bit 2 of the mask creates a new event relay; otherwise the passed relay is used
	public IxteNexViewImpl(IxteNexBinding binding, PublishRelay events, int mask) {
        // IxteNexViewFactory passes mask 2 with null, so each view it creates gets its own relay.
        PublishRelay eventRelay = (mask & 2) != 0 ? PublishRelay.create() : events;
        this.binding = binding;
        this.events = eventRelay;
        this.root = binding.getRoot();
        // Each listener receives this view, and the close listener also gets the binding; the
        // listeners are set only here and not replaced later in this class.
        binding.close.setOnClickListener(new ClickListener2(binding, this, 1));
        binding.signInButton.setOnClickListener(new ActionClickListener(this, 3));
        binding.signUpButton.setOnClickListener(new ExtendedActionClickListener(this, 1));
        binding.googleSignInButton.setOnClickListener(new ServiceDetailsClickListener(this, 1));
    }

    public final IxteNexBinding binding;
    public final PublishRelay<IxteNexFeature.Event> events;
    public final ViewGroup root;

    @Override
    public ViewGroup getAndroidView() {
        return root;
    }

    @Override
    public void accept(IxteNexView.ViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");

        IxteNexBinding binding = this.binding;
        LinearLayout divider = binding.googleSignInDivider;
        Intrinsics.checkNotNullExpressionValue(divider, "googleSignInDivider");
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden Google option takes no
        // space; the divider and the button are always set to the same state.
        divider.setVisibility(vm.showGoogleSignIn ? 0 : 8);
        SignInButton googleButton = binding.googleSignInButton;
        Intrinsics.checkNotNullExpressionValue(googleButton, "googleSignInButton");
        googleButton.setVisibility(vm.showGoogleSignIn ? 0 : 8);
        // The same processing flag drives the loop below: true disables all three buttons and dims
        // them to alpha 0.75, false re-enables them at alpha 1.
        binding.processingIndicator.setLoading(vm.processing);
        // FrameLayout is a common supertype of SignInButton and PrimaryButton, which lets one loop
        // handle all three buttons.
        FrameLayout[] buttons = new FrameLayout[3];
        SignInButton googleSignInButton = binding.googleSignInButton;
        Intrinsics.checkNotNullExpressionValue(googleSignInButton, "googleSignInButton");
        buttons[0] = googleSignInButton;
        PrimaryButton signInButton = binding.signInButton;
        Intrinsics.checkNotNullExpressionValue(signInButton, "signInButton");
        buttons[1] = signInButton;
        PrimaryButton signUpButton = binding.signUpButton;
        Intrinsics.checkNotNullExpressionValue(signUpButton, "signUpButton");
        buttons[2] = signUpButton;
        int i = 0;
        int length = buttons.length;
        while (i < length) {
            FrameLayout button = buttons[i];
            button.setEnabled(!vm.processing);
            button.setAlpha(vm.processing ? 0.75F : 1F);
            ++i;
        }
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        // Children are placed straight into the root view; this screen has no separate container
        // for them.
        return getAndroidView();
    }

    @Override
    public void subscribe(Observer<? super IxteNexFeature.Event> p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");

        // Each observer subscribes directly to the relay, so several subscribers, such as the
        // feature and analytics, each get every later event.
        events.subscribe(p0);
    }
}
