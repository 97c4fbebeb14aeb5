/*
 * Creation step for a loading block that holds its own nested grid. It gives the inner
 * RecyclerView a three-column GridLayoutManager, one adapter delegate for shimmer cells and a gap
 * decoration. It then registers PlaceholderGridUpdater, so each bind resizes the grid and refills
 * it with placeholders.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import androidx.recyclerview.widget.GridLayoutManager;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.list.SquireRecyclerView;

import app.divider2.GridGapDecoration;

import app.ui.DimenUtils;

import app.viewbinding.BookingTimeListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingGridDelegate extends Lambda implements Function1 {
    public static final LoadingGridDelegate INSTANCE = new LoadingGridDelegate();

    public LoadingGridDelegate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // Three columns is only the starting span; PlaceholderGridUpdater replaces it with the
        // item's columns on every bind.
        GridLayoutManager layoutManager = new GridLayoutManager(adapterDelegateViewBinding.getContext(), 3);
        SquireRecyclerView recyclerView = ((BookingTimeListBinding) adapterDelegateViewBinding.getBinding()).recyclerView;
        // The inner list does not take part in the outer container's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        AdapterDelegate[] delegates = new AdapterDelegate[1];
        AlternativeDateCellLoadingInflater inflater = AlternativeDateCellLoadingInflater.INSTANCE;
        AlternativeCellShimmerDelegate cellDelegate = AlternativeCellShimmerDelegate.instance;
        ListItemTypeFilter typeFilter = new ListItemTypeFilter();
        ParentContextInflater parentInflater = ParentContextInflater.INSTANCE;
        // Pairs ListItemTypeFilter, as the item test, with the shimmer cell delegate; cells are
        // inflated through the parent's context.
        delegates[0] = new DslViewBindingListAdapterDelegate<>(inflater, typeFilter, cellDelegate, parentInflater);
        recyclerView.addDelegates(delegates);
        recyclerView.setLayoutManager(layoutManager);
        // Added once at creation; adding it in a bind step would stack another gap decoration on
        // every rebind.
        recyclerView.addItemDecoration(new GridGapDecoration(DimenUtils.dimenPixels(recyclerView, R.dimen.grid_0_5)));
        adapterDelegateViewBinding.bind(new PlaceholderGridUpdater(layoutManager, adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
