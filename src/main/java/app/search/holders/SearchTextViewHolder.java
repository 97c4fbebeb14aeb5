/*
 * Shows a plain-text search row. The constructor finds the single text view and fails at once if
 * it is absent, then bind copies the item's text into it.
 */
package app.search.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import searchlist.SearchListItem;
import app.viewbinding.LabelFrameBinding;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextViewHolder extends BaseSearchViewHolder {

    public final LabelFrameBinding binding;

    public SearchTextViewHolder(ViewGroup parent) {
        super(parent.getContext(), parent, R.layout.item_search_text);
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = this.itemView;
        // Searched by id inside the inflated row; null means the layout lacks that view.
        MaterialTextView view = (MaterialTextView) ViewBindings.findChildViewById(itemView, com.stripe.android.R.id.text);
        if (view == null) {
            // Throws with the missing id's resource name, so a layout mismatch shows up when the
            // holder is built rather than later in bind.
            String resourceName = itemView.getResources().getResourceName(com.stripe.android.R.id.text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to FrameLayout, so the layout's root must be one or the cast throws.
        this.binding = new LabelFrameBinding((FrameLayout) itemView, view);
    }

    @Override
    public final void bind(SearchListItem item) {
        SearchListItem.Text text = (SearchListItem.Text) item;
        // A null item throws here, before any text is set.
        Intrinsics.checkNotNullParameter(text, "item");
        this.binding.title.setText(text.text);
    }
}
