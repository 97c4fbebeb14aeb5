package booking.chooseCardSmall;

import android.content.res.Resources;
import android.view.View;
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
import app.ui.OverlayController;
import app.ui.VisibilityCallback;
import app.viewbinding.ChooseCardSmallBinding;

/**
 * Shows the payment cards in an overlay card. It emits view events and consumes view models.
 */
public final class ChooseCardSmallViewImpl implements ChooseCardSmallView, nu.m_2<ChooseCardSmallView.Event>, ru.e_2, VisibilityCallback {
    public final ChooseCardSmallBinding binding;
    public final ks.c_2<ChooseCardSmallView.Event> stateSubject;
    public final ViewGroup container;
    public final CardItem adapter;
    public final OverlayController overlayController;

    public ChooseCardSmallViewImpl(ChooseCardSmallBinding binding, ks.c_2<ChooseCardSmallView.Event> stateSubject, int mask) {
        // Bit 2 of the mask asks for a fresh event relay
        ks.c_2<ChooseCardSmallView.Event> subject = (mask & 2) != 0 ? new ks.c_2<>() : null;
        this.binding = binding;
        this.stateSubject = subject;

        CardView overlayCard = binding.overlayCard;
        gw.j_2.d(overlayCard, "binding.overlayCard");
        FrameLayout background = binding.background;
        gw.j_2.d(background, "binding.background");
        // The relay must already be assigned here, because this action captures this.stateSubject
        // at construction.
        EmitEventAction t = new EmitEventAction(this.stateSubject);
        this.overlayController = new OverlayController(overlayCard, background, null, t, 4, null);
        this.container = binding.root;
        PaymentViewHolder.PaymentCardSize type = PaymentViewHolder.PaymentCardSize.SMALL;
        PaymentSelectionListener sel = new PaymentSelectionListener(this);
        this.adapter = new CardItem(type, sel);
        this.binding.cardsList.setAdapter(this.adapter);
        binding.cardsList.setLayoutManager(new LinearLayoutManager(ViewUtils.context(binding)));
        binding.cardsList.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView = binding.cardsList;
        Resources resources = ViewUtils.context(binding).getResources();
        gw.j_2.d(resources, "context().resources");
        // 8 dp converted with the device resources, for example 16 px at density 2.0.
        int verticalSpaceHeight = DimenUtils.dpToPx(8, resources);
        recyclerView.addItemDecoration(new SpaceItemDecoration(verticalSpaceHeight, false, false, 6, null));

        binding.addNewCard.setOnClickListener(new ViewClickListener(this, 8));
        binding.close.setOnClickListener(new ActionClickListener(this, 10));
        binding.select.setOnClickListener(new ExtendedActionClickListener(this, 6));
        // 4 is View.INVISIBLE. The card keeps its layout space but is not drawn.
        binding.overlayCard.setVisibility(4);

        CardView overlayCard1 = binding.overlayCard;
        gw.j_2.d(overlayCard1, "overlayCard");
        m3.s_2.a(overlayCard1, new RevealOverlayRunnable(overlayCard1, binding));
    }

    @Override
    public ViewGroup c() {
        return this.container;
    }

    @Override
    public void e(Object vm) {
        gw.j_2.e(vm, "vm");
        // The whole item list is replaced on every view model.
        this.adapter.setItems(((ChooseCardSmallView.ViewModel) vm).items);
        View views;
        // The divider is shown and select hidden only when showDivider is true. A false value
        // leaves both as they were.
        if (((ChooseCardSmallView.ViewModel) vm).showDivider) {
            views = this.binding.dividerAddPayment;
            gw.j_2.d(views, "binding.dividerAddPayment");
            ViewUtils.setVisible(views, true);
            views = this.binding.select;
            gw.j_2.d(views, "binding.select");
            ViewUtils.setVisible(views, false);
        }

        boolean enable = ((ChooseCardSmallView.ViewModel) vm).buttonEnabled;
        // Applied on every view model, whether select is visible or not.
        this.binding.select.setEnabled(enable);
    }

    @Override
    public ViewGroup f(q7.f_2<?> child) {
        gw.j_2.e(child, "child");
        // Every child node, whatever it is, is placed in addCardContainer.
        return this.binding.addCardContainer;
    }

    @Override
    public void onOpen() {
        this.overlayController.onOpen();
    }

    @Override
    public void onClose() {
        this.overlayController.onClose();
    }

    @Override
    public void g(nu.n_2<? super ChooseCardSmallView.Event> p0) {
        gw.j_2.e(p0, "p0");
        // Observers attach to the same relay that row selection and the add-card action push into.
        this.stateSubject.g(p0);
    }

    /**
     * The argument is ignored. Every call returns the shared factory instance.
     */
    public static final class ViewFactoryProvider implements ChooseCardSmallView.Factory {

        @Override
        public Object invoke(Object it) {
            Void nothing = (Void) it;

            return ChooseCardSmallViewFactory.INSTANCE;
        }
    }
}
