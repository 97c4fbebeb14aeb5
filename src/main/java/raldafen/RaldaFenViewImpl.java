/*
 * Android implementation of RaldaFenView over an inflated RibRaldaFenBinding. The constructor
 * attaches click listeners to the close button and the two outline buttons. Observers that
 * subscribe to the view are handed to a PublishRelay. Each accepted ViewModel shows or hides four
 * views and sets five texts. Child nodes are placed directly in the root layout.
 */
package raldafen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.addtip.ActionClickListener;
import app.addtip.ExtendedActionClickListener;

import app.reschedule.ViewClickListener;

import app.signin.SignInFeature;

import app.viewbinding.RibRaldaFenBinding;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.OutlineButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;

public final class RaldaFenViewImpl implements RaldaFenView, ObservableSource<SignInFeature.SignInEvent> {

    public final RibRaldaFenBinding views;
    /**
     * A PublishRelay keeps no past values, so events reach only observers subscribed at that time.
     */
    public final PublishRelay<SignInFeature.SignInEvent> emitter;
    public final ViewGroup rootView;

    public RaldaFenViewImpl(RibRaldaFenBinding views, PublishRelay emitter, int i) {
        super();
        // When bit 2 of i is set, a new PublishRelay is created and the emitter argument is ignored;
        // otherwise the given emitter is used as is.
        PublishRelay relay = (i & 2) != 0 ? PublishRelay.create() : emitter;
        this.views = views;
        this.emitter = relay;
        // The binding's root view must be a FrameLayout, or this cast throws ClassCastException.
        rootView = (FrameLayout) views.rootView;

        // Each listener holds this view and is built with a different integer argument.
        views.closeButton.setOnClickListener(new ViewClickListener(this, 1));

        ((OutlineButton) views.secondButton).setOnClickListener(new ActionClickListener(this, 4));

        ((OutlineButton) views.firstButton).setOnClickListener(new ExtendedActionClickListener(this, 2));
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        return getAndroidView();
    }

    @Override
    public ViewGroup getAndroidView() {
        return rootView;
    }

    /**
     * Subscribers are handed straight to emitter; nothing is buffered here.
     */
    @Override
    public void subscribe(Observer<? super SignInFeature.SignInEvent> p0) {
        emitter.subscribe(p0);
    }

    @Override
    public void accept(ViewModel vm) {
        // A null model fails here before any view is touched.
        Intrinsics.checkNotNullParameter(vm, "vm");
        RibRaldaFenBinding views = this.views;

        // secondButton is the phone button and firstButton the email button, as the names passed
        // to Intrinsics.d and the inflater's argument order show.
        View buttonNext = (OutlineButton) views.secondButton;
        Intrinsics.checkNotNullExpressionValue(buttonNext, "buttonContinueWithPhone");
        // GONE removes the view from layout, so a hidden button takes no space, where INVISIBLE
        // would leave a gap.
        buttonNext.setVisibility(vm.showContinueWithPhoneView ? View.VISIBLE : View.GONE);

        View buttonProceed = (OutlineButton) views.firstButton;
        Intrinsics.checkNotNullExpressionValue(buttonProceed, "buttonContinueWithEmail");
        buttonProceed.setVisibility(vm.showContinueWithEmailView ? View.VISIBLE : View.GONE);

        View hintVerification = views.subtitleText;
        Intrinsics.checkNotNullExpressionValue(hintVerification, "hintVerification");
        hintVerification.setVisibility(vm.showHintVerificationCodeView ? View.VISIBLE : View.GONE);

        View missingInfoLayout = views.linearContainer;
        Intrinsics.checkNotNullExpressionValue(missingInfoLayout, "missingInfoLayout");
        missingInfoLayout.setVisibility(vm.showMissingInformationView ? View.VISIBLE : View.GONE);

        ((MaterialTextView) views.footerLabel).setText(vm.signInText.resolveToString(ViewUtils.getContext(views)));
        ((TextView) views.captionText).setText(vm.missingInformationText.resolveToString(ViewUtils.getContext(views)));
        ((OutlineButton) views.secondButton).setText(vm.continueWithPhoneText.resolveToString(ViewUtils.getContext(views)));
        ((OutlineButton) views.firstButton).setText(vm.continueWithEmailText.resolveToString(ViewUtils.getContext(views)));

        // Unlike the four texts above, this one uses resolve rather than resolveToString.
        views.titleText.setText(vm.footerSupportText.resolve(ViewUtils.getContext(views)));
    }

    /**
     * invoke ignores its argument and returns the shared inflater, so every view built through
     * this factory comes from RaldaFenViewInflater.
     */
    public static final class Factory implements RaldaFenView.RaldaFenViewListener {
        @Override
        public Object invoke(Object o) {
            return RaldaFenViewInflater.INSTANCE;
        }
    }
}
