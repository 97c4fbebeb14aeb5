/*
 * Immutable snapshot of a list screen's render state: a loading flag, the items, the search state
 * and whether to show search and the empty view, with field-by-field equality so equal snapshots
 * compare equal.
 */
package app.list;

import app.util.HashCodes;

import app.list.ListItem2;
import app.util.StringBuilderUtils;

import chooselocation.ChooseLocationContract;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListUiModel {

    public final boolean isLoading;

    public final List<ListItem2> items;

    public final ChooseLocationContract.SearchState searchState;

    public final boolean shouldShowSearch;

    public final boolean shouldShowEmptyView;

    /**
     * Items and search state must be non-null or construction throws; the items list is kept as
     * the reference passed in.
     */
    public ListUiModel(boolean loading, List<? extends ListItem2> items, ChooseLocationContract.SearchState searchState, boolean showSearch, boolean showEmptyView) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        this.isLoading = loading;
        this.items = (List<ListItem2>) items;
        this.searchState = searchState;
        this.shouldShowSearch = showSearch;
        this.shouldShowEmptyView = showEmptyView;
    }

    /**
     * Two models are equal only when all five fields match, with items and search state compared
     * through their own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListUiModel)) {
            return false;
        }
        ListUiModel listUiModel = (ListUiModel) obj;
        if (this.isLoading != listUiModel.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, listUiModel.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchState, listUiModel.searchState)) {
            return false;
        }
        if (this.shouldShowSearch != listUiModel.shouldShowSearch) {
            return false;
        }
        return this.shouldShowEmptyView == listUiModel.shouldShowEmptyView;
    }

    @Override
    public int hashCode() {
        boolean loading = this.isLoading;
        int last = 1;
        if (loading) {
            loading = true;
        }
        // The hash is built in 31-multiplier steps: the loading flag (1 or 0) times 31 seeds the
        // items hash through HashCodes.combine, then the search state's hash is added and scaled
        // by 31, then the show-search flag, then the empty-view flag is added unscaled.
        int itemsHash = HashCodes.combine(this.items, (loading ? 1 : 0) * 31, 31);
        int hashCode = (this.searchState.hashCode() + itemsHash) * 31;
        boolean showSearch = this.shouldShowSearch;
        if (showSearch) {
            showSearch = true;
        }
        int partial = (hashCode + (showSearch ? 1 : 0)) * 31;
        boolean showEmptyView = this.shouldShowEmptyView;
        // last starts at 1 and drops to 0 only when the empty-view flag is false, so it adds 1 for
        // true and 0 for false.
        if (!showEmptyView) {
            last = showEmptyView ? 1 : 0;
        }
        return partial + last;
    }

    @Override
    public String toString() {
        boolean loading = this.isLoading;
        List<ListItem2> list = this.items;
        ChooseLocationContract.SearchState searchState = this.searchState;
        boolean showSearch = this.shouldShowSearch;
        boolean showEmptyView = this.shouldShowEmptyView;
        StringBuilder sb = new StringBuilder("UiModel(loading=");
        sb.append(loading);
        sb.append(", items=");
        sb.append(list);
        sb.append(", searchState=");
        sb.append(searchState);
        sb.append(", shouldShowSearch=");
        sb.append(showSearch);
        sb.append(", shouldShowEmptyView=");
        return StringBuilderUtils.appendWithSuffix(sb, showEmptyView, ")");
    }
}
