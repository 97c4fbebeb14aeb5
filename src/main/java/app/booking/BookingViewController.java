/*
 * Drives the booking screen's loading overlay from UiModel values and exposes user actions as a
 * stream. The constructor wires three buttons to click listeners that receive this controller.
 * accept switches the overlay's views by the model's processed flag and state, and subscribe
 * attaches observers to the PublishRelay held in subject. getParentViewForChild gives every child
 * node the same inner booking container, and instances are produced by BookingViewInflater through
 * ViewFactory.
 */
package app.booking;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.addtip.ActionClickListener;
import app.addtip.ExtendedActionClickListener;

import com.fullstory.instrumentation.InstrumentInjector;
import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.buttons.SecondaryButton;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.reschedule.ViewClickListener;

import com.badoo.ribs.core.Node;

import app.viewbinding.FormScreenBinding;

/**
 * One object acts as the view contract, the source of Actions and the consumer of UiModels, so it
 * serves both directions of the binding.
 */
public final class BookingViewController implements
        ChooseLocationModel,
        ObservableSource<ChooseLocationModel.Action>,
        Consumer<ChooseLocationModel.UiModel> {

    /**
     * Views are reached through the binding's generic field names; the casts below give each one
     * its concrete widget type.
     */
    public final FormScreenBinding binding;
    /**
     * The relay that subscribe connects observers to; it is fixed after construction.
     */
    public final PublishRelay<ChooseLocationModel.Action> subject;
    public final ViewGroup container;

    public BookingViewController(FormScreenBinding binding, PublishRelay<ChooseLocationModel.Action> subject, int defaultValue) {
        // Bit 2 of the mask asks for a fresh relay.
        if ((defaultValue & 2) != 0) {
            // Example: BookingViewInflater passes null with mask 2, and 2 & 2 is 2, so the null is
            // replaced here. With mask 0 the caller's relay is kept as given, even if it is null.
            subject = PublishRelay.create();
        }

        this.binding = binding;
        this.subject = subject;
        // The root is cast to FrameLayout and also returned by getAndroidView. The three click
        // listeners set right after this are attached once, each receiving this controller and a
        // fixed code.
        this.container = (FrameLayout) binding.rootView;

        ((PrimaryButton) binding.submitButton).setOnClickListener(new ViewClickListener(this, 5));
        ((SecondaryButton) binding.secondaryInput).setOnClickListener(new ActionClickListener(this, 8));
        ((CloseButton) binding.innerView).setOnClickListener(new ExtendedActionClickListener(this, 5));
    }

    @Override
    public ViewGroup getAndroidView() {
        return container;
    }

    @Override
    public void accept(ChooseLocationModel.UiModel o) {
        // The parameter is already a UiModel, so the cast always succeeds; checkNotNullParameter
        // then rejects null with an exception before any view changes.
        ChooseLocationModel.UiModel um = (ChooseLocationModel.UiModel) o;
        Intrinsics.checkNotNullParameter(um, "um");

        // processed takes priority over state. The loading screen fades to transparent over 300 ms
        // and is hidden only when the fade ends, and none of the state branches run.
        if (um.processed) {
            binding.formLayout.animate()
                    .alpha(0.0f)
                    .setDuration(300L)
                    .withEndAction(() -> ViewUtils.setVisible(binding.formLayout, false));
        } else {
            // Idle only hides the loading screen. Searching, Fail and Done each set the loading
            // screen, close button, status image, progress bar, caption, abort button and
            // try-again button, so the newest of these three fully decides what shows. A state
            // matching none of the four types changes nothing.
            ChooseLocationModel.UiModel.UiState state = um.state;

            // The inner widgets keep whatever they showed last, because the whole loading screen
            // is hidden.
            if (state instanceof ChooseLocationModel.UiModel.UiState.Idle) {
                ConstraintLayout loadingScreen = binding.formLayout;
                Intrinsics.checkNotNullExpressionValue(loadingScreen, "binding.loadingScreen");
                ViewUtils.setVisible(loadingScreen, false);
                return;
            }

            // Searching shows only the progress bar and the processing caption; the close button,
            // status image and both action buttons are hidden.
            if (state instanceof ChooseLocationModel.UiModel.UiState.Searching) {
                ConstraintLayout loadingScreen = binding.formLayout;
                Intrinsics.checkNotNullExpressionValue(loadingScreen, "loadingScreen");
                ViewUtils.setVisible(loadingScreen, true);

                CloseButton closeButton = (CloseButton) binding.innerView;
                Intrinsics.checkNotNullExpressionValue(closeButton, "buttonClose");
                ViewUtils.setVisibleOrGone(closeButton, false);

                ImageView statusImage = (ImageView) binding.trailingView;
                Intrinsics.checkNotNullExpressionValue(statusImage, "statusImage");
                ViewUtils.setVisibleOrGone(statusImage, false);

                ProgressBar progressBar = (ProgressBar) binding.secondaryView;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.setVisibleOrGone(progressBar, true);

                ((TextView) binding.captionText).setText(R.string.booking_processing_dots);

                SecondaryButton buttonAbort = (SecondaryButton) binding.secondaryInput;
                Intrinsics.checkNotNullExpressionValue(buttonAbort, "buttonAbort");
                ViewUtils.setVisibleOrGone(buttonAbort, false);

                PrimaryButton buttonTryAgain = (PrimaryButton) binding.submitButton;
                Intrinsics.checkNotNullExpressionValue(buttonTryAgain, "buttonTryAgain");
                ViewUtils.setVisibleOrGone(buttonTryAgain, false);
                return;
            }

            // Fail is the only state that shows the close, abort and try-again buttons together.
            // It is also the only one whose caption is resolved from the model's message with the
            // binding's context rather than taken from a fixed string resource.
            if (state instanceof ChooseLocationModel.UiModel.UiState.Fail) {
                ConstraintLayout loadingScreen = binding.formLayout;
                Intrinsics.checkNotNullExpressionValue(loadingScreen, "loadingScreen");
                ViewUtils.setVisible(loadingScreen, true);

                CloseButton closeButton = (CloseButton) binding.innerView;
                Intrinsics.checkNotNullExpressionValue(closeButton, "buttonClose");
                ViewUtils.setVisibleOrGone(closeButton, true);

                InstrumentInjector.Resources_setImageResource((ImageView) binding.trailingView, R.drawable.ic_payment_fail);
                ImageView statusImage = (ImageView) binding.trailingView;
                Intrinsics.checkNotNullExpressionValue(statusImage, "statusImage");
                ViewUtils.setVisibleOrGone(statusImage, true);

                ProgressBar progressBar = (ProgressBar) binding.secondaryView;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.setVisibleOrGone(progressBar, false);

                ((TextView) binding.captionText).setText(
                        ((ChooseLocationModel.UiModel.UiState.Fail) um.state).message.resolve(ViewUtils.getContext(binding))
                );

                SecondaryButton buttonAbort = (SecondaryButton) binding.secondaryInput;
                Intrinsics.checkNotNullExpressionValue(buttonAbort, "buttonAbort");
                ViewUtils.setVisibleOrGone(buttonAbort, true);

                PrimaryButton buttonTryAgain = (PrimaryButton) binding.submitButton;
                Intrinsics.checkNotNullExpressionValue(buttonTryAgain, "buttonTryAgain");
                ViewUtils.setVisibleOrGone(buttonTryAgain, true);
                return;
            }

            // Done shows the success icon and caption with the close, abort and try-again buttons
            // all hidden. It needs no return because it is the last branch.
            if (state instanceof ChooseLocationModel.UiModel.UiState.Done) {
                ConstraintLayout loadingScreen = binding.formLayout;
                Intrinsics.checkNotNullExpressionValue(loadingScreen, "loadingScreen");
                ViewUtils.setVisible(loadingScreen, true);

                CloseButton closeButton = (CloseButton) binding.innerView;
                Intrinsics.checkNotNullExpressionValue(closeButton, "buttonClose");
                ViewUtils.setVisibleOrGone(closeButton, false);

                InstrumentInjector.Resources_setImageResource((ImageView) binding.trailingView, R.drawable.ic_payment_success);
                ImageView statusImage = (ImageView) binding.trailingView;
                Intrinsics.checkNotNullExpressionValue(statusImage, "statusImage");
                ViewUtils.setVisibleOrGone(statusImage, true);

                ProgressBar progressBar = (ProgressBar) binding.secondaryView;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.setVisibleOrGone(progressBar, false);

                ((TextView) binding.captionText).setText(R.string.booking_success);

                SecondaryButton buttonAbort = (SecondaryButton) binding.secondaryInput;
                Intrinsics.checkNotNullExpressionValue(buttonAbort, "buttonAbort");
                ViewUtils.setVisibleOrGone(buttonAbort, false);

                PrimaryButton buttonTryAgain = (PrimaryButton) binding.submitButton;
                Intrinsics.checkNotNullExpressionValue(buttonTryAgain, "buttonTryAgain");
                ViewUtils.setVisibleOrGone(buttonTryAgain, false);
            }
        }
    }

    @Override
    public ViewGroup getParentViewForChild(Node child) {
        // The child is only null-checked; every child gets the same container, the binding's
        // leadingView cast to FrameLayout.
        Intrinsics.checkNotNullParameter(child, "child");
        FrameLayout containerBooking = (FrameLayout) binding.leadingView;
        Intrinsics.checkNotNullExpressionValue(containerBooking, "binding.containerBooking");
        return containerBooking;
    }

    @Override
    public void subscribe(Observer<? super ChooseLocationModel.Action> p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Each observer subscribes directly to the relay, so it receives only actions emitted
        // after it subscribed.
        subject.subscribe(p0);
    }

    /**
     * Factory whose invoke ignores its input and always returns the shared BookingViewInflater,
     * which creates a new controller on each of its own calls.
     */
    public static final class ViewFactory implements ChooseLocationModel.ChooseLocationListener {
        @Override
        public Object invoke(Object input) {
            return BookingViewInflater.INSTANCE;
        }
    }
}
