/*
 * View side of the reschedule screen: it renders ViewModel states onto the bound views and emits
 * RescheduleAction values through a PublishRelay that observers reach through subscribe. The
 * constructor wires a lazily made BottomSheetBehavior on the time card, a SheetStateListener and
 * the click listeners, and all of these push into the same events relay, as DelayedEventPoster
 * does later. accept sets loading, button enablement and status text, may expand the sheet and
 * emit Submit, and after a success schedules one delayed Back. A choose-time child node is placed
 * inside the time card and every other child in the root.
 */
package app.reschedule;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.addtip.ActionClickListener;
import app.choosetime.ChooseTimeNode;
import app.viewbinding.LottieStatusBinding;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observer;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RescheduleViewDelegate implements RescheduleViewModel {
    public final LottieStatusBinding binding;
    public final PublishRelay<RescheduleViewModel.RescheduleAction> events;
    public final ViewGroup container;
    /**
     * Lazy holder of the time card's BottomSheetBehavior, made on first access by
     * SheetBehaviorProvider.
     */
    public final Lazy sheetBehavior;
    /**
     * Keeps repeated success states from posting more than one Back for this delegate.
     */
    private boolean backPosted;

    public RescheduleViewDelegate(LottieStatusBinding lottieStatusBinding, PublishRelay eventRelay, int mask) {
        // Bit 2 of the mask selects a new relay; otherwise the passed relay is used
        PublishRelay relay = (mask & 2) != 0 ? PublishRelay.create() : eventRelay;
        this.binding = lottieStatusBinding;
        this.events = relay;
        // This root is what getAndroidView returns and where non-time-card children attach.
        this.container = (CoordinatorLayout) lottieStatusBinding.rootView;
        this.sheetBehavior = LazyKt.lazy(new SheetBehaviorProvider(this));
        // Reading the value here creates the behavior at once, so the state callback is attached
        // before the first render.
        BottomSheetBehavior<CardView> sheetBehavior2 = (BottomSheetBehavior<CardView>) this.sheetBehavior.getValue();
        SheetStateListener callback = new SheetStateListener(this);
        sheetBehavior2.addBottomSheetCallback(callback);
        ((PrimaryButton) lottieStatusBinding.contentLayout).setOnClickListener(new ViewClickListener(this, 0));
        ((CoordinatorLayout) lottieStatusBinding.footerView).setOnClickListener(new ActionClickListener(this, 2));
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.container;
    }

    @Override
    public void accept(RescheduleViewModel.ViewModel obj) {
        RescheduleViewModel.ViewModel rescheduleState = obj;
        LottieStatusBinding lottieStatusBinding = this.binding;
        ((ProcessingIndicator) lottieStatusBinding.actionView).setLoading(rescheduleState.processing);
        PrimaryButton primaryButton = (PrimaryButton) lottieStatusBinding.contentLayout;
        boolean visible = true;
        boolean hasStatus = false;
        // The button is enabled only when not processing and a dateTime is set. For example,
        // processing false with dateTime null leaves it disabled.
        primaryButton.setEnabled(!rescheduleState.processing && rescheduleState.dateTime != null);
        if (rescheduleState.failMessage != null || rescheduleState.success) {
            hasStatus = true;
        }
        TextView textView = lottieStatusBinding.titleView;
        // The status shows for a fail message or a success, but never while processing. For
        // example, failMessage set with processing true keeps it hidden.
        if (!hasStatus || rescheduleState.processing) {
            visible = false;
        }
        ViewUtils.setVisible(textView, visible);
        TextView textView2 = lottieStatusBinding.titleView;
        String str = rescheduleState.failMessage;
        // Text priority is the fail message first, then the rescheduled string on success, else an
        // empty string.
        if (str == null) {
            str = rescheduleState.success ? ViewUtils.getString(this.binding, com.privovik.SquireMOTW.R.string.appointment_rescheduled) : "";
        }
        textView2.setText(str);
        if (rescheduleState.shouldExpand && !rescheduleState.expandHandled) {
            ((BottomSheetBehavior) this.sheetBehavior.getValue()).setState(BottomSheetBehavior.STATE_EXPANDED);
            // Runs again for every state that still has shouldExpand true and expandHandled false,
            // each time re-expanding and emitting another Submit.
            this.events.accept(RescheduleViewModel.RescheduleAction.Submit.INSTANCE);
        }
        // The first render with success true posts one Back, 500 ms later, on the container's
        // handler.
        if (rescheduleState.success && !this.backPosted) {
            this.backPosted = true;
            getAndroidView().postDelayed(new DelayedEventPoster(this), 500L);
        }
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> routerBase) {
        // ChooseTimeNode children go into the time card, which is the bottom sheet.
        if (routerBase instanceof ChooseTimeNode) {
            CardView cardView = (CardView) this.binding.subtitleView;
            return cardView;
        }
        return getAndroidView();
    }

    @Override
    public void subscribe(Observer<? super RescheduleViewModel.RescheduleAction> observer) {
        // PublishRelay does not replay, so an observer receives only actions emitted after it
        // subscribes.
        this.events.subscribe(observer);
    }

    public static final class Factory implements RescheduleViewModel.RescheduleViewFactory {
        @Override
        public Object invoke(Object obj) {
            // Ignores its argument and returns the shared inflater, which then builds the delegate
            // from a parent ViewGroup.
            return RescheduleBindingInflater.INSTANCE;
        }
    }
}
