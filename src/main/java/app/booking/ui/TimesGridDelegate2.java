package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import androidx.recyclerview.widget.GridLayoutManager;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.list.SquireRecyclerView;

import app.ui.DimenUtils;
import app.divider2.GridGapDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.BookingTimeListBinding;

/**
 * Creates the nested time grid for a loading item once per view holder.
 */
public final class TimesGridDelegate2 extends Lambda implements Function1 {
    public static final TimesGridDelegate2 INSTANCE = new TimesGridDelegate2();

    public TimesGridDelegate2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterViewHolder = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        // Two spans is only the starting value. TimesLoadingBinder sets the real span count on
        // each bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(adapterViewHolder.c, 2);
        SquireRecyclerView squireRecyclerView = ((BookingTimeListBinding) adapterViewHolder.a).recyclerView;
        // With nested scrolling disabled, the inner grid does not take part in scrolling with the
        // outer list.
        squireRecyclerView.setNestedScrollingEnabled(false);
        AdapterDelegate[] itemListSourceArr = new AdapterDelegate[1];
        LoadingSlotFactory loadingSlotFactory = LoadingSlotFactory.INSTANCE;
        NoOpBindingAction2 noOpBindingAction2 = NoOpBindingAction2.INSTANCE;
        LoadingItemPredicate2 loadingItemPredicate2 = new LoadingItemPredicate2();
        ParentBindingFactoryA parentBindingFactoryA = ParentBindingFactoryA.INSTANCE;
        // The only delegate registered handles EmptyItem cells, as chosen by
        // LoadingItemPredicate2.
        itemListSourceArr[0] = new DslViewBindingListAdapterDelegate<>(loadingSlotFactory, loadingItemPredicate2, noOpBindingAction2, parentBindingFactoryA);
        squireRecyclerView.addDelegates(itemListSourceArr);
        squireRecyclerView.setLayoutManager(gridLayoutManager);
        // The gap decoration is added once here. Adding it on each bind would stack the gaps.
        squireRecyclerView.addItemDecoration(new GridGapDecoration(DimenUtils.resolvePixelSize(squireRecyclerView, R.dimen.grid_0_5)));
        adapterViewHolder.c(new ShowTimesShimmer(adapterViewHolder));
        adapterViewHolder.d(new HideShimmerAction(adapterViewHolder));
        // The same gridLayoutManager instance goes to TimesLoadingBinder, so its span changes
        // reach this grid.
        adapterViewHolder.a(new TimesLoadingBinder(gridLayoutManager, adapterViewHolder));
        return Unit.INSTANCE;
    }
}
