/*
 * Shows a recent-search entry as a single text row with a kind icon at the start and a chevron at
 * the end. Because the layout root is the text view, the binding's title is that root, and bind
 * only sets text and drawables.
 */
package app.search.holders;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import searchlist.SearchListItem;
import app.viewbinding.TitleSubtitleBinding;

import com.privovik.SquireMOTW.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchViewHolder extends BaseSearchViewHolder {

    public final TitleSubtitleBinding binding;

    public RecentSearchViewHolder(ViewGroup parent) {
        super(parent.getContext(), parent, R.layout.item_search_recent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = this.itemView;
        Objects.requireNonNull(itemView, "rootView");
        // the item layout's root is the text view itself
        MaterialTextView view = (MaterialTextView) itemView;
        // Both arguments are the same view, so binding.title is the row's root.
        this.binding = new TitleSubtitleBinding(view, view);
    }

    @Override
    public final void bind(SearchListItem item) {
        SearchListItem.Recent recent = (SearchListItem.Recent) item;
        int icon;
        Intrinsics.checkNotNullParameter(recent, "item");
        this.binding.title.setText(recent.text);
        AppCompatTextView appCompatTextView = this.binding.title;
        // This depends on the enum's declaration order: ordinal 0 gives the location icon, 1 the
        // user icon, and 2 and 3 share the house icon. Reordering the constants changes the icons,
        // and an ordinal above 3 throws below.
        switch (recent.kind.ordinal()) {
            case 0:
                icon = R.drawable.ic_location_grey_18;
                break;
            case 1:
                icon = R.drawable.ic_user_grey_16;
                break;
            case 2:
            case 3:
                icon = R.drawable.ic_house_grey_17;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The kind icon goes on the left and the chevron on the right, with 0 meaning no drawable
        // on top or bottom; intrinsic bounds keep each drawable's own size.
        appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, R.drawable.ic_chevron_right, 0);
    }
}
