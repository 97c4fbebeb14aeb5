/*
 * Row model for the combined header that holds the search control and the nearby option. It is
 * made of an id, the current search state, five flags and a replaceable list of spacing
 * decorations. equals, hashCode and toString all walk the same eight fields in the same order. A
 * change to any flag or to the decorations therefore makes the item unequal to its previous copy.
 */
package app.booking.chooselocation2;

import kotlin.jvm.internal.Intrinsics;

import booking.spacing.BookingDecoration;
import booking.spacing.Decorable;
import app.ui.delegates.ViewHelpers;
import app.list.BaseListItem;
import chooselocation.ChooseLocationContract;

import java.util.List;

public final class BookingChooseLocationNearbyAndSearchListItem extends BaseListItem implements Decorable {
    public final String itemId;

    /**
     * Must be non-null, because hashCode dereferences it directly.
     */
    public final ChooseLocationContract.SearchState searchState;
    public final boolean shouldShowSearch;
    public final boolean searchShimmering;
    public final boolean nearbyShimmering;
    public final boolean nearbyLocationProcessing;
    public final boolean nearbyChecked;
    /**
     * Reassigned by setDecorations; every other field is final.
     */
    public List<? extends BookingDecoration> decorations;

    @Override
    public List<BookingDecoration> getDecorations() {
        // Unchecked cast; returns the stored list itself.
        return (List<BookingDecoration>) decorations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BookingChooseLocationNearbyAndSearchListItem)) {
            return false;
        } else {
            BookingChooseLocationNearbyAndSearchListItem that = (BookingChooseLocationNearbyAndSearchListItem) other;
            if (!Intrinsics.areEqual(itemId, that.itemId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.searchState, that.searchState)) {
                return false;
            } else if (shouldShowSearch != that.shouldShowSearch) {
                return false;
            } else if (searchShimmering != that.searchShimmering) {
                return false;
            } else if (nearbyShimmering != that.nearbyShimmering) {
                return false;
            } else if (nearbyLocationProcessing != that.nearbyLocationProcessing) {
                return false;
            } else if (nearbyChecked != that.nearbyChecked) {
                return false;
            } else {
                return Intrinsics.areEqual(decorations, that.decorations);
            }
        }
    }

    @Override
    public String getId() {
        return itemId;
    }

    @Override
    public int hashCode() {
        int result = this.itemId.hashCode() * 31;
        result = (this.searchState.hashCode() + result) * 31;
        int showSearchHash = this.shouldShowSearch ? 1 : 0;
        // Each flag adds 1 when true and 0 when false before the running value is multiplied by
        // 31. For example, with shouldShowSearch true this step adds 1.
        result = (result + (showSearchHash != 0 ? 1 : showSearchHash)) * 31;
        int searchShimmeringHash = this.searchShimmering ? 1 : 0;
        result = (result + (searchShimmeringHash != 0 ? 1 : searchShimmeringHash)) * 31;
        int nearbyShimmeringHash = this.nearbyShimmering ? 1 : 0;
        result = (result + (nearbyShimmeringHash != 0 ? 1 : nearbyShimmeringHash)) * 31;
        int processingHash = this.nearbyLocationProcessing ? 1 : 0;
        result = (result + (processingHash != 0 ? 1 : processingHash)) * 31;
        int checkedHash = this.nearbyChecked ? 1 : 0;
        result = (result + (checkedHash == 0 ? checkedHash : 1)) * 31;
        // The decorations hash is added last, with no final multiply.
        return this.decorations.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BookingChooseLocationNearbyAndSearchListItem(id=");
        builder.append(itemId);
        builder.append(", searchState=");
        builder.append(searchState);
        builder.append(", shouldShowSearch=");
        // Each appendFlags call receives a flag value, the label for the next flag, that next
        // flag's value and the label after it. The labels therefore must stay in step with the
        // flags that follow them.
        ViewHelpers.appendFlags(builder, shouldShowSearch, ", searchShimmering=", searchShimmering, ", nearbyShimmering=");
        ViewHelpers.appendFlags(builder, nearbyShimmering, ", nearbyLocationProcessing=", nearbyLocationProcessing, ", nearbyChecked=");
        return builder.append(nearbyChecked).append(", decorations=").append(decorations).append(")").toString();
    }

    public BookingChooseLocationNearbyAndSearchListItem(
        String itemId,
        ChooseLocationContract.SearchState searchState,
        boolean shouldShowSearch,
        boolean searchShimmering,
        boolean nearbyShimmering,
        boolean nearbyLocationProcessing,
        boolean nearbyChecked,
        List<? extends BookingDecoration> decorations
    ) {
        super();
        // Only itemId, searchState and decorations are null-checked; the five flags are
        // primitives.
        Intrinsics.checkNotNullParameter(itemId, "id");
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        Intrinsics.checkNotNullParameter(decorations, "decorations");
        this.itemId = itemId;
        this.searchState = searchState;
        this.shouldShowSearch = shouldShowSearch;
        this.searchShimmering = searchShimmering;
        this.nearbyShimmering = nearbyShimmering;
        this.nearbyLocationProcessing = nearbyLocationProcessing;
        this.nearbyChecked = nearbyChecked;
        this.decorations = decorations;
    }

    @Override
    public void setDecorations(List<? extends BookingDecoration> decorations) {
        Intrinsics.checkNotNullParameter(decorations, "<set-?>");
        this.decorations = decorations;
    }
}
