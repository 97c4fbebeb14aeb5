/*
 * Draws one nearby-and-search row from its bound item on each bind. It sets the nearby button's
 * shimmer, processing state and checked state, then the search button's visibility, label, icon,
 * checked state and shimmer according to the item's search state. It reads the item and binding
 * through the holder given at construction, so it reflects whichever item the holder holds at call
 * time.
 */
package app.booking.chooselocation2;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import chooselocation.ChooseLocationContract;
import app.viewbinding.ItemBookingChooseLocationNearbySearchBinding;
import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.buttons.OutlineButton;

import java.util.List;

public final class SearchButtonRenderer extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<BookingChooseLocationNearbyAndSearchListItem, ItemBookingChooseLocationNearbySearchBinding> adapterDelegate;

    public SearchButtonRenderer(AdapterDelegateViewBindingViewHolder<BookingChooseLocationNearbyAndSearchListItem, ItemBookingChooseLocationNearbySearchBinding> adapterDelegate2) {
        super(1);
        this.adapterDelegate = adapterDelegate2;
    }

    @Override
    public Object invoke(Object o) {
        // The payload list must be non-null but is otherwise unused, so partial and full binds
        // redraw the same way.
        Intrinsics.checkNotNullParameter((List) o, "it");
        AdapterDelegateViewBindingViewHolder<BookingChooseLocationNearbyAndSearchListItem, ItemBookingChooseLocationNearbySearchBinding> this_bind = this.adapterDelegate;
        ItemBookingChooseLocationNearbySearchBinding $this$bind = (ItemBookingChooseLocationNearbySearchBinding) this_bind.getBinding();
        // Shimmer is switched on or off on every bind because holders are reused, so a row that
        // shimmered for one item must stop for the next.
        if (this_bind.getItem().nearbyShimmering) {
            $this$bind.nearbyButtonLayout.showShimmer(true);
        } else {
            $this$bind.nearbyButtonLayout.hideShimmer();
        }
        // nearbyLocationProcessing true gives Processing and false gives Idle; the checked state
        // mirrors nearbyChecked.
        $this$bind.nearby.setState(this_bind.getItem().nearbyLocationProcessing ? OutlineButton.State.Processing : OutlineButton.State.Idle);
        $this$bind.nearby.setChecked(this_bind.getItem().nearbyChecked);
        View searchView = $this$bind.search;
        Intrinsics.checkNotNullExpressionValue(searchView, "search");
        // 0 is View.VISIBLE and 8 is View.GONE; GONE takes the button out of the layout instead of
        // leaving a blank space.
        searchView.setVisibility(this_bind.getItem().shouldShowSearch ? 0 : 8);
        if (this_bind.getItem().shouldShowSearch) {
            View searchView2 = $this$bind.search;
            Intrinsics.checkNotNullExpressionValue(searchView2, "search");
            searchView2.setVisibility(0);
            ChooseLocationContract.SearchState searchState = this_bind.getItem().searchState;
            // Inactive shows the search label and icon unchecked, Hidden shows the same label and
            // icon checked, and Query shows the query text with a close icon, checked. Any other
            // state keeps the text, icon and checked state from the previous bind.
            if (Intrinsics.areEqual(searchState, ChooseLocationContract.SearchState.Inactive.INSTANCE)) {
                $this$bind.search.setText(ViewUtils.getString($this$bind, R.string.search));
                $this$bind.search.setIcon(R.drawable.ic_search_label);
                $this$bind.search.setChecked(false);
            } else if (Intrinsics.areEqual(searchState, ChooseLocationContract.SearchState.Hidden.INSTANCE)) {
                $this$bind.search.setText(ViewUtils.getString($this$bind, R.string.search));
                $this$bind.search.setIcon(R.drawable.ic_search_label);
                $this$bind.search.setChecked(true);
            } else if (searchState instanceof ChooseLocationContract.SearchState.Query) {
                $this$bind.search.setText(((ChooseLocationContract.SearchState.Query) this_bind.getItem().searchState).getText());
                $this$bind.search.setIcon(R.drawable.ic_close_black_10);
                $this$bind.search.setChecked(true);
            }
            // Search shimmer is updated only while the button is shown; while it is hidden the
            // layout keeps its last shimmer state.
            if (this_bind.getItem().searchShimmering) {
                $this$bind.searchButtonLayout.showShimmer(true);
            } else {
                $this$bind.searchButtonLayout.hideShimmer();
            }
        } else {
            // While hidden, the button keeps its text, icon and checked state from earlier binds;
            // only its visibility changes.
            View searchView5 = $this$bind.search;
            Intrinsics.checkNotNullExpressionValue(searchView5, "search");
            searchView5.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
