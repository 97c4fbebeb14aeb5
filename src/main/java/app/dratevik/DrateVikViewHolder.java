/*
 * Binds the inflated notifications screen to a view model and exposes its UI events as an
 * observable source. The constructor wires the overlay card and background into a visibility
 * controller whose callback is built from eventStore. It then attaches click listeners to the
 * close button, the save button and nine toggle views, each listener given this holder. accept
 * pushes every view model onto the views, subscribe hands observers to eventStore, and onOpen and
 * onClose forward to the controller.
 */
package app.dratevik;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;
import com.google.android.material.textview.MaterialTextView;

import app.viewbinding.RibDrateVikBinding;

import app.ui.VisibilityController;
import app.ui.VisibilityCallback;
import app.addtip.ExtendedActionClickListener;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public final class DrateVikViewHolder implements DrateVikView, ObservableSource<DrateVikFeature.UiEvent>, VisibilityCallback {
    public final RibDrateVikBinding binding;
    /**
     * A PublishRelay passes each event only to observers subscribed at that moment, so events
     * emitted before subscribe are not replayed.
     */
    public final PublishRelay<DrateVikFeature.UiEvent> eventStore;
    /**
     * Built once in the constructor and reused by both onOpen and onClose.
     */
    public final VisibilityController overlayController;
    /**
     * The same object as binding.root, returned both as the holder's view and as the parent for
     * any child node.
     */
    public final ViewGroup root;

    /**
     * Ignores its argument and returns the inflater singleton. Because the argument is cast to
     * Void, only null passes the cast.
     */
    public static final class Factory2 implements DrateVikView.ViewListener {
        @Override
        public Object invoke(Object obj) {
            Void unused = (Void) obj;
            return DrateVikInflater.INSTANCE;
        }
    }

    /**
     * Example: DrateVikInflater passes (binding, null, 2); 2 & 2 is nonzero, so the null is
     * replaced by a new relay. With mask 0 the given relay is kept as passed, even if it is null.
     */
    public DrateVikViewHolder(RibDrateVikBinding binding, PublishRelay eventStore, int defaultsMask) {
        // bit 2 of the mask means no relay was passed, so a fresh one is created
        PublishRelay eventRelay = (defaultsMask & 2) != 0 ? PublishRelay.create() : eventStore;
        this.binding = binding;
        this.eventStore = eventRelay;
        CardView cardView = binding.overlayCard;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.overlayCard");
        FrameLayout frameLayout = binding.background;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.background");
        // eventStore must already be assigned at this point; moving this call above that
        // assignment would give the callback a null relay.
        this.overlayController = new VisibilityController(cardView, frameLayout, null, new ClosedEventLambda(this.eventStore));
        this.root = binding.root;
        // Paired views share a listener class and are told apart by the int argument, for example
        // cancelPhone with 0 and cancelEmail with 1.
        binding.cancelPhone.setOnClickListener(new CancelToggleClickListener(this, 0));
        binding.close.setOnClickListener(new BackClickListener(this, 0));
        binding.confirmPhone.setOnClickListener(new ConfirmToggleClickListener(this, 0));
        binding.cancelPush.setOnClickListener(new PushToggleClickListener(this, 0));
        binding.save.setOnClickListener(new ExtendedActionClickListener(this, 14));
        binding.cancelEmail.setOnClickListener(new CancelToggleClickListener(this, 1));
        binding.rescheduleEmail.setOnClickListener(new RescheduleToggleClickListener(this, 1));
        binding.reschedulePush.setOnClickListener(new BackClickListener(this, 1));
        binding.confirmEmail.setOnClickListener(new ConfirmToggleClickListener(this, 1));
        binding.confirmPush.setOnClickListener(new PushToggleClickListener(this, 1));
        binding.reschedulePhone.setOnClickListener(new RescheduleToggleClickListener(this, 0));
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.root;
    }

    @Override
    public void accept(DrateVikView.ViewModel obj) {
        DrateVikView.ViewModel viewModel2 = (DrateVikView.ViewModel) obj;
        Intrinsics.checkNotNullParameter(viewModel2, "vm");
        RibDrateVikBinding binding = this.binding;
        // The selection flags come straight from the view model. The nine toggles cover confirm,
        // reschedule and cancel for each of email, phone and push.
        binding.loading.setLoading(viewModel2.loading);
        binding.confirmEmail.setSelected(viewModel2.confirmEmailSelected);
        binding.confirmPhone.setSelected(viewModel2.confirmPhoneSelected);
        binding.confirmPush.setSelected(viewModel2.confirmPushSelected);
        binding.rescheduleEmail.setSelected(viewModel2.rescheduleEmailSelected);
        binding.reschedulePhone.setSelected(viewModel2.reschedulePhoneSelected);
        binding.reschedulePush.setSelected(viewModel2.reschedulePushSelected);
        binding.cancelEmail.setSelected(viewModel2.cancelEmailSelected);
        binding.cancelPhone.setSelected(viewModel2.cancelPhoneSelected);
        binding.cancelPush.setSelected(viewModel2.cancelPushSelected);
        MaterialTextView materialTextView = binding.confirmEmail;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "confirmEmail");
        // Example: loading true turns the indicator on and calls setEnabled(false) on all nine
        // toggles; loading false reverses both. The close and save buttons are not touched here.
        ViewUtils.setEnabled(materialTextView, !viewModel2.loading);
        MaterialTextView materialTextView2 = binding.confirmPhone;
        Intrinsics.checkNotNullExpressionValue(materialTextView2, "confirmPhone");
        ViewUtils.setEnabled(materialTextView2, !viewModel2.loading);
        MaterialTextView materialTextView3 = binding.confirmPush;
        Intrinsics.checkNotNullExpressionValue(materialTextView3, "confirmPush");
        ViewUtils.setEnabled(materialTextView3, !viewModel2.loading);
        MaterialTextView materialTextView4 = binding.rescheduleEmail;
        Intrinsics.checkNotNullExpressionValue(materialTextView4, "rescheduleEmail");
        ViewUtils.setEnabled(materialTextView4, !viewModel2.loading);
        MaterialTextView materialTextView5 = binding.reschedulePhone;
        Intrinsics.checkNotNullExpressionValue(materialTextView5, "reschedulePhone");
        ViewUtils.setEnabled(materialTextView5, !viewModel2.loading);
        MaterialTextView materialTextView6 = binding.reschedulePush;
        Intrinsics.checkNotNullExpressionValue(materialTextView6, "reschedulePush");
        ViewUtils.setEnabled(materialTextView6, !viewModel2.loading);
        MaterialTextView materialTextView7 = binding.cancelEmail;
        Intrinsics.checkNotNullExpressionValue(materialTextView7, "cancelEmail");
        ViewUtils.setEnabled(materialTextView7, !viewModel2.loading);
        MaterialTextView materialTextView8 = binding.cancelPhone;
        Intrinsics.checkNotNullExpressionValue(materialTextView8, "cancelPhone");
        ViewUtils.setEnabled(materialTextView8, !viewModel2.loading);
        MaterialTextView materialTextView9 = binding.cancelPush;
        Intrinsics.checkNotNullExpressionValue(materialTextView9, "cancelPush");
        ViewUtils.setEnabled(materialTextView9, !viewModel2.loading);
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> routerBase) {
        // Every child node is placed into the same root view, whatever the node is.
        Intrinsics.checkNotNullParameter(routerBase, "child");
        return getAndroidView();
    }

    @Override
    public void onClose() {
        this.overlayController.onClose();
    }

    @Override
    public void onOpen() {
        this.overlayController.onOpen();
    }

    @Override
    public void subscribe(Observer<? super DrateVikFeature.UiEvent> observer) {
        Intrinsics.checkNotNullParameter(observer, "p0");
        // Each observer gets its own subscription on the relay; the holder keeps no list of them.
        this.eventStore.subscribe(observer);
    }
}
