/*
 * Drives the phone sign-in layout. Clicks and code input become SignInPhoneEvents on the events
 * relay, and accept renders each ViewModel. Two private flags keep what the view has already done:
 * codeShown is the page last animated, so the slide runs only when showCode changes, and doneSent
 * makes Done go out at most once. Changes in the code field reach the relay through
 * CodeInputListener and CodeTextWatcher, which both receive this presenter.
 */
package ribs.signinphone;

import android.view.ViewGroup;

import app.viewbinding.SignInPhoneBinding;

import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import com.privovik.squireui.inputs.VerificationCodeTextfield;

import io.reactivex.Observer;

/**
 * The phone sign-in view: a first page with the send button and a code page that slides in once a
 * code was requested. Its events go out through {@link #events}.
 */
public final class SignInPhonePresenter implements SignInPhoneView {
    public final SignInPhoneBinding binding;
    public final PublishRelay<SignInPhoneView.SignInPhoneEvent> events;
    private boolean codeShown;
    private boolean doneSent;

    @SuppressWarnings("unchecked")
    public SignInPhonePresenter(SignInPhoneBinding binding, PublishRelay events, int defaultsMask) {
        this.binding = binding;
        // Same default rule as the form view: bit 2 of the mask replaces the given relay with a
        // new one.
        this.events = (defaultsMask & 2) != 0 ? PublishRelay.create() : events;
        // The code step waits beyond the screen's right edge until ToggleCodeInputAction brings it in (as the e-mail
        // sign-in's view starts its own).
        binding.containerCode.setTranslationX(binding.rootView.getResources().getDisplayMetrics().widthPixels);
        binding.buttonClose.setOnClickListener(v -> this.events.accept(SignInPhoneEvent.Back.INSTANCE));
        binding.buttonContinue.setOnClickListener(v -> {
            // The keyboard is hidden before Continue is emitted.
            KeyboardHidingClickListener.INSTANCE.onClick(v);
            this.events.accept(SignInPhoneEvent.Continue.INSTANCE);
        });
        binding.resendCode.setOnClickListener(v -> this.events.accept(SignInPhoneEvent.Resend.INSTANCE));
        // Completion of the code field and its text edits are both routed through helper objects
        // that hold this presenter and its binding.
        binding.fieldVerificationCode.setCompletionListener(new CodeInputListener(this));
        binding.fieldVerificationCode.getInput().addTextChangedListener(new CodeTextWatcher(binding, this));
    }

    @Override
    public ViewGroup getAndroidView() {
        return binding.rootView;
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        return binding.rootView;
    }

    @Override
    public void subscribe(Observer<? super SignInPhoneEvent> observer) {
        // Observers subscribe straight to the relay, so they only get events emitted after they
        // subscribe.
        events.subscribe(observer);
    }

    @Override
    public void accept(SignInPhoneView.ViewModel vm) {
        // codeShown starts false, so a first model with showCode false starts no animation, while
        // the first model with showCode true slides the code page in.
        if (vm.showCode != codeShown) {
            codeShown = vm.showCode;
            // The animation is posted to the root view, so it runs after the current message
            // instead of inside accept; showCode true uses ToggleCodeInputAction, false uses
            // ShowCodeInputAction.
            binding.rootView.post(new AnimationRunnable(vm.showCode ? new ToggleCodeInputAction(true, this) : new ShowCodeInputAction(this), 0));
        }
        binding.labelSignIn.setText(vm.phoneLast4);
        // Both buttons stay disabled while a code request is running, so a second request cannot
        // be started from the view.
        binding.buttonContinue.setEnabled(!vm.requestingCode);
        binding.resendCode.setEnabled(!vm.requestingCode);
        binding.fieldVerificationCode.setState(vm.codeState);
        // doneSent is never cleared here: if codeState turns Valid, then leaves Valid and turns
        // Valid again, Done is still sent only the first time for this presenter.
        if (vm.codeState == VerificationCodeTextfield.State.Valid && !doneSent) {
            doneSent = true;
            events.accept(SignInPhoneEvent.Done.INSTANCE);
        }
    }
}
