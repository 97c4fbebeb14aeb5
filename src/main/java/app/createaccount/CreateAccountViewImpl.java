/*
 * Android implementation of the create-account view, built over an inflated binding. All user
 * actions leave through a single PublishRelay: text changes in the email field become EmailChanged
 * events, and the close and continue buttons get click listeners built with this view. Each
 * incoming ViewModel sets the email error, the loading indicator and which controls are enabled.
 * Child nodes are placed either in the password container or in the root view.
 */
package app.createaccount;

import android.view.View;
import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;
import com.privovik.squireui.inputs.LabeledInput;

import kotlin.jvm.internal.Intrinsics;

import app.signin.ClickHandler;
import app.addtip.TipClickListener;
import app.inputpassword.InputPasswordRouter;
import com.jakewharton.rxrelay2.PublishRelay;
import com.badoo.ribs.core.Node;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import app.viewbinding.CreateAccountBinding;

public final class CreateAccountViewImpl implements CreateAccountView, ObservableSource<CreateAccountFeature.ViewEvent>, Consumer<CreateAccountView.ViewModel> {

    public final CreateAccountBinding binding;
    /**
     * Every outgoing view event passes through this relay, and a subscriber receives only the
     * events emitted after it subscribes.
     */
    public final PublishRelay<CreateAccountFeature.ViewEvent> viewModelRelay;

    public final ViewGroup rootView;

    public CreateAccountViewImpl(CreateAccountBinding binding, PublishRelay<CreateAccountFeature.ViewEvent> eventRelay, int defaults) {
        // Bit 2 of defaults requests a new relay instead of the one passed in.
        PublishRelay<CreateAccountFeature.ViewEvent> relay = (defaults & 2) != 0 ? PublishRelay.create() : eventRelay;
        this.binding = binding;
        this.viewModelRelay = relay;

        rootView = binding.rootView;

        binding.emailInput.addOnTextChangedListener(new EmailTextListener(this));

        binding.close.setOnClickListener(new TipClickListener(binding, this, 4));
        binding.continueButton.setOnClickListener(new ClickHandler(this,  1));
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public ViewGroup getAndroidView() {
        return rootView;
    }

    @Override public void accept(ViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        final CreateAccountBinding binding = this.binding;
        LabeledInput emailInput = binding.emailInput;
        // When emailError is set, a non-null value is passed to the input; when it is not set,
        // null is passed.
        emailInput.setError(vm.emailError ? "" : null);
        binding.processingIndicator.setLoading(vm.processing);
        // Continue is enabled only when the model is ready and not processing: readyToProceed true
        // together with processing true still leaves the button disabled.
        binding.continueButton.setEnabled(vm.readyToProceed && !vm.processing);
        // While processing, both the email text field and the password container are disabled, so
        // input cannot change during a request.
        for (View view : new View[]{binding.emailInput.getEditText(), binding.passwordContainer}) {
            view.setEnabled(!vm.processing);
        }
    }

    @Override public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        final CreateAccountBinding binding = this.binding;
        // A child that is an InputPasswordRouter is placed in the password container; any other
        // child goes into the root view.
        return child instanceof InputPasswordRouter ? binding.passwordContainer : getRootView();
    }

    @Override public void subscribe(Observer<? super CreateAccountFeature.ViewEvent> observer) {
        Intrinsics.checkNotNullParameter(observer, "p0");
        viewModelRelay.subscribe(observer);
    }

    public static final class DefaultViewDependencies implements CreateAccountView.ViewDependencies {

        // Supplies the inflater that builds the default view; the argument is not used.
        @Override
        public Object invoke(Object o) {
            return CreateAccountViewInflater.INSTANCE;
        }
    }
}
