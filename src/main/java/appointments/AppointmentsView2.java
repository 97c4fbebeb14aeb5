/*
 * Renders appointment state into the screen and turns user input into actions. The row adapter and
 * the book button both publish to one shared relay, and the node's observers read actions from
 * that relay through subscribe. Each ViewState pushed into accept replaces the list, updates the
 * status texts and spinner, and switches between a plain state message and the animated reminder.
 */
package appointments;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.drawables.bridge.DispatchRunnable;

import app.navigation.factories.CallbackAdapter;

import com.jakewharton.rxbinding3.view.RxView;

import com.airbnb.lottie.LottieAnimationView;
import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.entities.Appointment;
import com.privovik.squire.ribs.home_screen.main.appointments.reminder.SmartReminderView;

import com.jakewharton.rxrelay2.PublishRelay;

import com.badoo.ribs.core.Node;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import app.divider2.SpaceItemDecoration;

import app.feature.handlers.DispatchingConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;



import io.reactivex.Observer;


import app.booking.util.BookingUtils;
import app.booking.util.FlagHolder;

import app.viewbinding.AppointmentsBinding;
import app.viewbinding.SmartReminderBinding;

public final class AppointmentsView2 implements AppointmentsView {
    /**
     * Carries the helper through to every view it creates, because the adapter rows need it.
     */
    public static final class ViewFactory implements AppointmentsView.ViewFactory {
        public ViewFactory(FlagHolder shopNameHelper) {
            Intrinsics.checkNotNullParameter(shopNameHelper, "shopNameHelper");
            this.shopNameHelper = shopNameHelper;
        }
        public final FlagHolder shopNameHelper;

        @Override
        public Function1 invoke(Object obj) {
            // The input is ignored; each call returns a new inflater bound to this factory.
            Void input = (Void) obj;
            return new ViewInflater(this);
        }
    }

    public AppointmentsView2(AppointmentsBinding binding, PublishRelay<AppointmentsView.Action> events, FlagHolder shopNameHelper, int flags) {
        // Flag bit 2 means no events stream was supplied, so a fresh one is created
        PublishRelay<AppointmentsView.Action> eventsStream = (flags & 2) != 0 ? PublishRelay.create() : events;
        this.binding = binding;
        this.events = eventsStream;
        this.rootView = this.binding.rootView;
        // The adapter gets the same relay as this view, so row actions reach the same subscribers
        // as the book button's.
        this.adapter = new AppointmentsAdapter(new ArrayList<>(), this.events, shopNameHelper);
        this.binding.swipeRefresh.setOnRefreshListener(new CallbackAdapter(this, 4));
        // Nested scrolling is turned off on the list.
        this.binding.listAppointments.setNestedScrollingEnabled(false);
        this.binding.listAppointments.setLayoutManager(new LinearLayoutManager(this.binding.rootView.getContext()));
        this.binding.listAppointments.addItemDecoration(new SpaceItemDecoration((int) this.binding.rootView.getResources().getDimension(R.dimen.grid_1)));
        this.binding.listAppointments.setAdapter(this.adapter);
        AppointmentsBinding appointmentsBinding = this.binding;
        TextView buttonBook = appointmentsBinding.buttonBook;
        Intrinsics.checkNotNullExpressionValue(buttonBook, "buttonBook");
        // Clicks are debounced over 1000 ms (one second converted to milliseconds) on the IO path
        // and then observed on the main thread before they are dispatched.
        BookingUtils.debounceOnIo(RxView.clicks(buttonBook), TimeUnit.SECONDS.toMillis(1)).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingConsumer(this, 14), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
    public final AppointmentsBinding binding;
    public final AppointmentsAdapter adapter;
    public final PublishRelay<AppointmentsView.Action> events;
    public final ViewGroup rootView;

    @Override
    public ViewGroup getAndroidView() {
        return this.rootView;
    }

    @Override
    public void accept(AppointmentsView.ViewState obj) {
        // Each call fully redraws from the given state; nothing from the previous state is merged.
        AppointmentsView.ViewState viewModel = (AppointmentsView.ViewState) obj;
        Intrinsics.checkNotNullParameter(viewModel, "vm");
        AppointmentsAdapter appointmentsAdapter = this.adapter;
        List<Appointment> appointments = viewModel.appointments;
        Intrinsics.checkNotNullParameter(appointments, "items");
        // The adapter's list is cleared and refilled with this state's appointments, so an empty
        // list empties the screen, and notifyDataSetChanged rebinds every row.
        appointmentsAdapter.appointments.clear();
        appointmentsAdapter.appointments.addAll(appointments);
        appointmentsAdapter.notifyDataSetChanged();
        AppointmentsBinding binding = this.binding;
        binding.textStatus.setText(viewModel.statusMessage);

        // The refresh spinner is only ever stopped here; while processing is true it keeps
        // whatever state the swipe gesture gave it.
        if (!viewModel.processing) {
            binding.swipeRefresh.setRefreshing(false);
        }
        // The state "rebook" labels the row action with book_again; any other state, including
        // "show", uses view_more.
        this.adapter.rebookText = Intrinsics.areEqual(viewModel.state, "rebook") ? ViewUtils.getString(binding, R.string.book_again) : ViewUtils.getString(binding, R.string.view_more);
        AppointmentsBinding binding2 = this.binding;
        // In the "show" state the reminder view replaces the plain text message.
        if (Intrinsics.areEqual(viewModel.state, "show")) {
            TextView textStateMessage = binding2.textStateMessage;
            Intrinsics.checkNotNullExpressionValue(textStateMessage, "textStateMessage");
            textStateMessage.setVisibility(TextView.GONE);
            SmartReminderView smartReminderView = binding2.smartReminderView;
            Intrinsics.checkNotNullExpressionValue(smartReminderView, "smartReminderView");
            smartReminderView.setVisibility(SmartReminderView.VISIBLE);
            SmartReminderView reminderView = binding2.smartReminderView;
            String stateMessage = viewModel.stateMessage;
            // viewVisible decides whether the reminder animates at all: when it is false, a
            // running Lottie animation is paused and nothing new starts.
            boolean animate = viewModel.viewVisible;
            SmartReminderBinding reminderBinding = reminderView.binding;
            ((TextView) reminderBinding.stateMessageText).setText(stateMessage);
            if (!animate) {
                if (((LottieAnimationView) reminderView.binding.animationView).isAnimating()) {
                    LottieAnimationView animationView = (LottieAnimationView) reminderView.binding.animationView;
                    animationView.pauseAnimation();
                }
            } else {
                View stateMessageText = (TextView) reminderBinding.stateMessageText;
                // Slide the message out only while it is shown and not already animating
                if (stateMessageText.getVisibility() == View.VISIBLE && ((TextView) reminderBinding.stateMessageText).getAnimation() == null) {
                    View reminderViewGroup = (ConstraintLayout) reminderBinding.reminderViewGroup;
                    reminderViewGroup.setVisibility(View.VISIBLE);
                    Animation animation = ((TextView) reminderBinding.stateMessageText).getAnimation();
                    if (animation != null) {
                        animation.cancel();
                    }
                    // The message waits 1500 ms, then fades to fully transparent and rises by
                    // messageOffset over 400 ms, after which the end action runs against the
                    // reminder.
                    ViewPropertyAnimator animator = ((TextView) reminderBinding.stateMessageText).animate();
                    animator.setStartDelay(1500L);
                    animator.alpha(0.0F);
                    animator.translationY(-reminderView.messageOffset);
                    animator.setDuration(400L);
                    animator.withEndAction(new DispatchRunnable(reminderView, reminderBinding, 3));
                } else {
                    // When the message is already hidden or mid-animation, the Lottie animation is
                    // played instead.
                    LottieAnimationView animationView = (LottieAnimationView) reminderView.binding.animationView;
                    animationView.playAnimation();
                }
            }
            // Returning here keeps the plain-message branch below from undoing the reminder setup.
            return;
        }
        // Every state other than "show" shows the plain message and hides the reminder.
        TextView textStateMessage2 = binding2.textStateMessage;
        Intrinsics.checkNotNullExpressionValue(textStateMessage2, "textStateMessage");
        textStateMessage2.setVisibility(TextView.VISIBLE);
        binding2.textStateMessage.setText(viewModel.stateMessage);
        SmartReminderView smartReminderView2 = binding2.smartReminderView;
        Intrinsics.checkNotNullExpressionValue(smartReminderView2, "smartReminderView");
        smartReminderView2.setVisibility(SmartReminderView.GONE);
        // Resetting the hidden reminder lets a later "show" state start from idle.
        binding2.smartReminderView.resetToIdle();
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        return getAndroidView();
    }

    @Override
    public void subscribe(Observer<? super AppointmentsView.Action> observer) {
        events.subscribe(observer);
    }
}
