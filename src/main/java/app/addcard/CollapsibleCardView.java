/*
 * Renders a collapsible card-input panel from view models and exposes its UI events as one
 * observable stream. The constructor attaches listeners built with this view to the binding's
 * controls. It also gives the visibility controller a CardEventConsumer over the same relay that
 * subscribe() hands out, so control events and visibility events share a stream. accept() maps
 * each model onto the widgets, and onOpen and onClose delegate to the controller.
 */
package app.addcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.addtip.ExtendedActionClickListener;
import app.reschedule.ViewClickListener;
import app.ui.VisibilityCallback;
import app.ui.VisibilityController;

import app.viewbinding.CardInputBinding2;

import com.privovik.common.utils.ViewUtils;
import com.privovik.resources.Text;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;

public final class CollapsibleCardView implements CollapsibleCardContract,
        ObservableSource<CollapsibleCardContract.CollapsibleCardEvent>,
        Consumer<CollapsibleCardContract.CollapsibleCardViewModel>, VisibilityCallback {
    public final CardInputBinding2 binding;
    /**
     * This relay is fed through the CardEventConsumer and is also the one every subscriber is
     * attached to, so card events and visibility events arrive on a single stream.
     */
    public final PublishRelay<CollapsibleCardContract.CollapsibleCardEvent> events;
    /**
     * Opens and closes the card over its background view, and reports through the
     * CardEventConsumer built on the relay.
     */
    public final VisibilityController cardAnimator;
    public final ViewGroup androidView;
    /** What closes the card: the card itself, through its visibility controller. */
    public final VisibilityCallback closeHandler = this;

    /**
     * Reads card, background, root and four controls from the binding, so all of them must be
     * present before construction. When bit 2 of defaults is clear, the caller's relay is used as
     * given.
     */
    public CollapsibleCardView(CardInputBinding2 binding, PublishRelay events, int defaults) {
        // bit 2 of defaults means no relay was passed in, so a new one is created
        PublishRelay relay = (defaults & 2) != 0 ? PublishRelay.create() : events;
        this.binding = binding;
        this.events = relay;
        CardView card = binding.card;
        FrameLayout background = binding.background;
        CardEventConsumer eventConsumer = new CardEventConsumer(this.events);
        cardAnimator = new VisibilityController(card, background, null, eventConsumer, 4, null);
        androidView = binding.root;
        binding.minimize.setOnClickListener(new ClickDispatcher(this, 0));
        binding.close.setOnClickListener(new ViewClickListener(this, 3));
        binding.checkBox.setOnCheckedChangeListener(new MakeDefaultListener(this));
        binding.button.setOnClickListener(new ExtendedActionClickListener(this, 4));
    }

    @Override
    public ViewGroup getAndroidView() {
        return androidView;
    }

    @Override
    public void accept(CollapsibleCardContract.CollapsibleCardViewModel vm) {
        View minimize = binding.minimize;
        minimize.setVisibility(!vm.collapsed ? View.GONE : View.VISIBLE);
        View close = binding.close;
        close.setVisibility(!vm.collapsed ? View.VISIBLE : View.GONE);
        if (vm.collapsed) {
            binding.card.setRadius(0.0F);
        }
        binding.checkBox.setChecked(vm.checked);
        Text error = vm.error;
        // A null error clears the input's error; otherwise the Text is resolved to a string with
        // the binding's context.
        binding.cardInput.setError(error == null ? null : error.resolveToString(ViewUtils.getContext(binding)));
        binding.cardInput.setLoading(vm.loading);
        // While loading, the soft keyboard is dismissed from the card input, using the root view's
        // context.
        if (vm.loading) {
            Context context = androidView.getContext();
            ViewUtils.hideKeyboard(context, binding.cardInput);
        }
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        return getAndroidView();
    }

    @Override
    public void onOpen() {
        cardAnimator.open();
    }

    @Override
    public void onClose() {
        cardAnimator.close();
    }

    @Override
    public void subscribe(Observer<? super CollapsibleCardContract.CollapsibleCardEvent> observer) {
        events.subscribe(observer);
    }

    /**
     * Ignores its argument and returns the shared AddNewCardViewFactory instance.
     */
    public static final class CollapseMapper implements CollapsibleCardContract.CardMapper {
        @Override
        public Object invoke(Object o) {
            return AddNewCardViewFactory.INSTANCE;
        }
    }
}
