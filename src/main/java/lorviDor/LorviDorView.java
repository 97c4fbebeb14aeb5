/*
 * Android view of the choose-barber screen. It renders ViewState values into a two-column grid of
 * barbers, a bottom-sheet details card with a photo grid, a progress indicator, an empty
 * placeholder and a confirm button. Click handlers and the sheet callback push events into a
 * PublishRelay that observers reach through subscribe, while accept is the sink for view states.
 * Selecting a barber fills the card and shows it after a short delay. A null selection hides the
 * sheet, which in turn emits Dismissed through BottomSheetStateListener.
 */
package lorviDor;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.SquareButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Iterator;

import app.signin.ClickHandler;
import app.viewbinding.RibChooseBarberBinding;
import app.divider2.GridGapDecoration;
import app.addcard.ClickDispatcher;
import app.feature.handlers.FeatureEventHandler;
import app.reschedule.ViewClickListener;
import lorviDor.ScrimStartAction;
import app.ui.DimenUtils;
import app.ui.ElevationScrollListener;
import androidx.core.view.OneShotPreDrawListener;
import com.badoo.ribs.core.Node;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.PreloadTarget;
import com.bumptech.glide.util.Executors;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.util.ComposeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class LorviDorView implements LorviDorViewStates, ObservableSource<LorviDorViewStates.Event>, Consumer {
    public Integer pendingPosition;
    /**
     * While true, accept drops every incoming view state.
     */
    public boolean isDestroyed;
    public final RibChooseBarberBinding binding;
    public final PublishRelay<LorviDorViewStates.Event> events;
    public final ViewGroup view;
    public final BarberAdapter barberAdapter;
    public final PhotoAdapter photoAdapter;
    /**
     * Lazily resolved bottom-sheet behaviour of the details card, always read through getSheet so
     * it is created on first use.
     */
    public final Lazy bottomSheetBehaviorLazy$delegate;
    /**
     * Construction time in epoch milliseconds, passed to restoreAfterMinimumDelay when a state
     * enables the confirm button.
     */
    public long lastUpdateTime;
    public final Consumer<LorviDorViewStates.Output> stateOutput;

    public LorviDorView(RibChooseBarberBinding binding2, PublishRelay events2, int defaults) {
        // bit 2 of defaults asks for a fresh events relay
        PublishRelay events3 = (defaults & 2) != 0 ? PublishRelay.create() : events2;
        this.binding = binding2;
        this.events = events3;
        // The binding's root must be a CoordinatorLayout, or this cast throws.
        this.view = (CoordinatorLayout) binding2.root;
        BarberClickHandler barberClickHandler = new BarberClickHandler(this);
        BarberDetailsHandler barberDetailsHandler = new BarberDetailsHandler(this);
        this.barberAdapter = new BarberAdapter(barberClickHandler, barberDetailsHandler);
        this.photoAdapter = new PhotoAdapter();
        this.bottomSheetBehaviorLazy$delegate = LazyKt.lazy(new SheetBehaviorProvider(this));
        this.lastUpdateTime = System.currentTimeMillis();
        RecyclerView recyclerView = (RecyclerView) binding2.listBarbers;
        Context context = ViewUtils.context(binding2);
        // Barbers are laid out two per row, with an 8 dp gap added by the decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        ((RecyclerView) binding2.listBarbers).setAdapter(this.barberAdapter);
        RecyclerView recyclerView1 = (RecyclerView) binding2.listBarbers;
        Resources resources = this.view.getResources();
        int barberGap = DimenUtils.dpToPx(8, resources);
        recyclerView1.addItemDecoration(new GridGapDecoration(barberGap));
        RecyclerView recyclerView2 = (RecyclerView) binding2.listBarbers;
        LinearLayout title = (LinearLayout) binding2.title;
        recyclerView2.addOnScrollListener(new ElevationScrollListener(title));
        ((SquareButton) binding2.confirmButton).reset();
        ((SquareButton) binding2.confirmButton).setOnClickListener(new ClickHandler(this, 2));
        binding2.buttonClose.setOnClickListener(new ClickDispatcher(this, 1));
        ((CloseButton) binding2.buttonCloseCard).setOnClickListener(new ViewClickListener(this, 7));
        ((ConstraintLayout) binding2.cardBarberDetails).setClickable(true);
        ((RecyclerView) binding2.detailsPhotos).setAdapter(this.photoAdapter);
        RecyclerView recyclerView3 = (RecyclerView) binding2.detailsPhotos;
        Resources resources1 = this.view.getResources();
        int photoGap = DimenUtils.dpToPx(2, resources1);
        recyclerView3.addItemDecoration(new GridGapDecoration(photoGap));
        RecyclerView recyclerView4 = (RecyclerView) binding2.detailsPhotos;
        Context context2 = ViewUtils.context(binding2);
        // Six spans let rows hold one, two or three photos evenly, which BarberSpanSizeLookup
        // relies on; for example, four photos take 2 spans each and fill one row plus a third of
        // the next.
        GridLayoutManager layoutManager = new GridLayoutManager(context2, 6);
        layoutManager.setSpanSizeLookup(new BarberSpanSizeLookup(this));
        recyclerView4.setLayoutManager(layoutManager);
        // Hideable plus skipCollapsed makes the sheet go straight from expanded to hidden, and
        // reaching hidden is what the callback added below turns into a Dismissed event.
        getSheet().setHideable(true);
        getSheet().setSkipCollapsed(true);
        BottomSheetBehavior<ConstraintLayout> sheet = getSheet();
        BottomSheetStateListener listener = new BottomSheetStateListener(this);
        {
            sheet.addBottomSheetCallback(listener);
        }
        this.stateOutput = new FeatureEventHandler(this, 7);
    }

    /**
     * Resolves the lazy delegate on first call, and the constructor calls it, so the sheet
     * behaviour is created during construction.
     */
    public final BottomSheetBehavior<ConstraintLayout> getSheet() {
        return (BottomSheetBehavior) this.bottomSheetBehaviorLazy$delegate.getValue();
    }

    @Override
    public ViewGroup getAndroidView() {
        return this.view;
    }

    @Override
    public Consumer<LorviDorViewStates.Output> outputs() {
        return this.stateOutput;
    }

    /**
     * Renders one ViewState in order: progress and placeholder, the confirm button, the barber
     * list, photo preloading, the details card, and finally the scroll to the selected barber.
     */
    @Override
    public void accept(Object o) {
        LorviDorViewStates.ViewState viewState = (LorviDorViewStates.ViewState) o;
        if (!this.isDestroyed) {
            ((ProcessingIndicator) this.binding.progressIndicator).setLoading(viewState.loading);
            LinearLayout linearLayout = this.binding.emptyPlaceholder;
            // The placeholder shows only when loading has finished and the list is empty; with
            // loading true and no barbers it stays hidden while the progress indicator runs.
            ViewUtils.setVisible(linearLayout, !viewState.loading && viewState.barbers.isEmpty());
            // A state with alreadyShownTip enables the confirm button through
            // restoreAfterMinimumDelay measured from lastUpdateTime; any other state disables it.
            if (viewState.alreadyShownTip) {
                SquareButton squareButton = (SquareButton) this.binding.confirmButton;
                ComposeUtils.restoreAfterMinimumDelay(squareButton, this.lastUpdateTime);
            } else {
                SquareButton squareButton2 = (SquareButton) this.binding.confirmButton;
                squareButton2.disable(null);
            }
            this.barberAdapter.submitList(viewState.barbers);
            Iterable barbers = viewState.barbers;
            // Only BarberItemContent entries carry photos, so other item kinds in the list are
            // skipped before preloading.
            ArrayList filterTyped = new ArrayList<>();
            for (Object barberItem : barbers) {
                if (barberItem instanceof BarberItem.BarberItemContent) {
                    filterTyped.add(barberItem);
                }
            }
            // request every listed barber's photos ahead of time
            Iterator iterator = filterTyped.iterator();
            while (iterator.hasNext()) {
                for (String str : ((BarberItem.BarberItemContent) iterator.next()).photos) {
                    BaseRequestOptions request = Glide.with(ViewUtils.context(this.binding)).load(str);
                    // GIF animation is turned off for these requests, so any animated photo is
                    // decoded as a still image.
                    RequestBuilder builder = (RequestBuilder) request.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
                    RequestManager requestManager = Glide.with(ViewUtils.context(this.binding));
                    // Glide's preload fetches the image into its caches without a display target,
                    // so the details card can show the photos without waiting.
                    builder.preload();
                }
            }
            BarberItem.BarberItemContent selectedBarber = viewState.selectedBarber;
            // With a selection, the card gets the names and photos, the scrim fades in to full
            // opacity, and the card is shown 100 ms later by ShowCardAction.
            if (selectedBarber != null) {
                this.binding.detailFirstName.setText(selectedBarber.firstName);
                this.binding.detailLastName.setText(viewState.selectedBarber.lastName);
                this.photoAdapter.submitList(viewState.selectedBarber.photos);
                ((android.view.View) this.binding.cardBarberDetailsScrim).animate().alpha(1.0f).withStartAction(new ScrimStartAction(this, 5));
                this.view.postDelayed(new ShowCardAction(this), 100L);
            } else {
                // Hiding the sheet here also fires BottomSheetStateListener, so clearing the
                // selection emits a Dismissed event; the card is hidden after the scrim fade, 300
                // ms later.
                getSheet().setState(5);
                ((android.view.View) this.binding.cardBarberDetailsScrim).animate().alpha(0.0f)
                        .withEndAction(new ScrimStartAction(this, 6));
                this.view.postDelayed(new HideCardAction(this), 300L);
            }
            ViewGroup root = this.view;
            // The scroll waits for the next pre-draw, so it runs after the list has taken in the
            // items just submitted.
            OneShotPreDrawListener.add(root, new ScrollToSelectedBarber(root, viewState, this));
        }
    }

    @Override
    public ViewGroup getParentViewForChild(Node<?> child) {
        // Children are attached directly to the root CoordinatorLayout.
        return getAndroidView();
    }

    @Override
    public void subscribe(Observer<? super LorviDorViewStates.Event> observer) {
        // Observers receive every event pushed into the relay, including the sheet's Dismissed
        // event and the click handlers' events.
        this.events.subscribe(observer);
    }

    /**
     * Factory whose invoke ignores its argument and returns the shared LorviDorViewInflater.
     */
    public static final class Factory implements LorviDorViewStates.Factory {
        @Override
        public Object invoke(Object o) {
            return LorviDorViewInflater.INSTANCE;
        }
    }
}
