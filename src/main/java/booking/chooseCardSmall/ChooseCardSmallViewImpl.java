/*
 * Android view of the small card chooser. It renders view models, emits user events through a
 * PublishRelay, and shows or hides the overlay card through a VisibilityController. Observers
 * passed to subscribe receive events from that relay: card taps via PaymentSelectionListener and
 * the controller's callback via EmitEventAction. accept pushes each ViewModel into the list and
 * toggles the divider, the select button and its enabled state. The add-new-card child is placed
 * in addCardContainer.
 */
package booking.chooseCardSmall;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.common.utils.ViewUtils;

import app.addtip.ActionClickListener;
import app.addtip.ExtendedActionClickListener;
import app.divider2.SpaceItemDecoration;
import app.reschedule.ViewClickListener;
import app.ui.DimenUtils;
import app.ui.VisibilityController;
import app.ui.VisibilityCallback;
import app.viewbinding.ChooseCardSmallBinding;
import androidx.core.view.OneShotPreDrawListener;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseCardSmallViewImpl implements ChooseCardSmallView, ObservableSource<ChooseCardSmallView.Event>, Consumer, VisibilityCallback {
    public final ChooseCardSmallBinding binding;
    /**
     * The single event bus for this view; every event source either holds this relay or reaches it
     * through this view.
     */
    public final PublishRelay<ChooseCardSmallView.Event> stateSubject;
    public final ViewGroup container;
    public final CardItem adapter;
    public final VisibilityController overlayController;

    public ChooseCardSmallViewImpl(ChooseCardSmallBinding binding, PublishRelay<ChooseCardSmallView.Event> stateSubject, int mask) {
        // Bit 2 of the mask asks for a fresh event relay
        PublishRelay<ChooseCardSmallView.Event> subject = (mask & 2) != 0 ? PublishRelay.create() : stateSubject;
        this.binding = binding;
        this.stateSubject = subject;

        CardView overlayCard = binding.overlayCard;
        Intrinsics.checkNotNullExpressionValue(overlayCard, "binding.overlayCard");
        FrameLayout background = binding.background;
        Intrinsics.checkNotNullExpressionValue(background, "binding.background");
        // The controller receives EmitEventAction as its callback, which emits AddNewCardClick
        // into the relay each time it is invoked.
        EmitEventAction t = new EmitEventAction(this.stateSubject);
        this.overlayController = new VisibilityController(overlayCard, background, null, t, 4, null);
        this.container = binding.root;
        PaymentViewHolder.PaymentCardSize type = PaymentViewHolder.PaymentCardSize.SMALL;
        PaymentSelectionListener sel = new PaymentSelectionListener(this);
        // Entries that the adapter passes to sel are emitted on the relay as CardSelected events.
        this.adapter = new CardItem(type, sel);
        this.binding.cardsList.setAdapter(this.adapter);
        binding.cardsList.setLayoutManager(new LinearLayoutManager(ViewUtils.context(binding)));
        binding.cardsList.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView = binding.cardsList;
        Resources resources = ViewUtils.context(binding).getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context().resources");
        // 8 dp is converted to pixels with the context's resources, so the spacing given to
        // SpaceItemDecoration matches the screen density.
        int verticalSpaceHeight = DimenUtils.dpToPx(8, resources);
        recyclerView.addItemDecoration(new SpaceItemDecoration(verticalSpaceHeight, false, false, 6, null));

        binding.addNewCard.setOnClickListener(new ViewClickListener(this, 8));
        binding.close.setOnClickListener(new ActionClickListener(this, 10));
        binding.select.setOnClickListener(new ExtendedActionClickListener(this, 6));
        // 4 is View.INVISIBLE, so the card keeps its layout size while hidden and can be measured
        // before the first draw.
        binding.overlayCard.setVisibility(4);

        CardView overlayCard1 = binding.overlayCard;
        Intrinsics.checkNotNullExpressionValue(overlayCard1, "overlayCard");
        // Runs RevealOverlayRunnable once, just before the first draw after layout, and the
        // listener removes itself afterwards.
        OneShotPreDrawListener.add(overlayCard1, new RevealOverlayRunnable(overlayCard1, binding));
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.container;
    }

    @Override
    public void accept(Object vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        // Each accept replaces the adapter's whole item list with the model's items.
        this.adapter.setItems(((ChooseCardSmallView.ViewModel) vm).items);
        // The divider is shown and select hidden when showDivider is true. A false value
        // hides the divider and shows select.
        boolean showDivider = ((ChooseCardSmallView.ViewModel) vm).showDivider;
        ViewUtils.setVisible(this.binding.dividerAddPayment, showDivider);
        ViewUtils.setVisible(this.binding.select, !showDivider);

        boolean enable = ((ChooseCardSmallView.ViewModel) vm).buttonEnabled;
        // The enabled state is set even while select is hidden, so it is already correct once the
        // button shows.
        this.binding.select.setEnabled(enable);
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        // Any child node, whatever it is, is placed in addCardContainer.
        return this.binding.addCardContainer;
    }

    @Override
    public void onOpen() {
        this.overlayController.onOpen();
    }

    @Override
    public void onClose() {
        // The interactor's handleBackPress reaches the controller through this method.
        this.overlayController.onClose();
    }

    @Override
    public void subscribe(Observer<? super ChooseCardSmallView.Event> p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Each observer subscribes to the relay directly, so a PublishRelay does not replay events
        // sent before that subscription.
        this.stateSubject.subscribe(p0);
    }

    /**
     * Ignores its argument, so invoking it with null works, and always returns the shared
     * ChooseCardSmallViewFactory instance.
     */
    public static final class ViewFactoryProvider implements ChooseCardSmallView.Factory {

        @Override
        public Object invoke(Object it) {
            Void nothing = (Void) it;

            return ChooseCardSmallViewFactory.INSTANCE;
        }
    }
}
