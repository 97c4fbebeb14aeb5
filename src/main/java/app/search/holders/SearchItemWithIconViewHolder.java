/*
 * Shows a search result as an avatar with two lines of text. The constructor looks up the avatar
 * and both text views in turn and fails at once if any is missing. bind then fills the texts and
 * avatar from a WithIcon item.
 */
package app.search.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import searchlist.SearchListItem;
import app.viewbinding.LabeledContainerBinding;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.widgets.AvatarWidget;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchItemWithIconViewHolder extends BaseSearchViewHolder {

    public final LabeledContainerBinding binding;

    public SearchItemWithIconViewHolder(ViewGroup parent) {
        super(parent.getContext(), parent, R.layout.item_search_item_with_icon);
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = this.itemView;
        // id of the view being looked up, reported if it is missing
        int id = com.google.firebase.R.id.icon;
        AvatarWidget widget = (AvatarWidget) ViewBindings.findChildViewById(itemView, com.google.firebase.R.id.icon);
        if (widget != null) {
            id = R.id.primaryText;
            MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.primaryText);
            if (primaryText != null) {
                id = R.id.secondaryText;
                MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.secondaryText);
                if (secondaryText != null) {
                    // The root is cast to LinearLayout, so the layout's root must be one or the
                    // cast throws.
                    this.binding = new LabeledContainerBinding((LinearLayout) itemView, widget, primaryText, secondaryText, 0);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(SearchListItem item) {
        SearchListItem.WithIcon withIcon = (SearchListItem.WithIcon) item;
        // A null item throws here. The title sets one text view and also seeds the avatar initials
        // through toString, so a null title would throw; the subtitle sets the other text view.
        Intrinsics.checkNotNullParameter(withIcon, "item");
        ((MaterialTextView) this.binding.divider).setText(withIcon.title);
        ((MaterialTextView) this.binding.footer).setText(withIcon.subtitle);
        ((AvatarWidget) this.binding.content).setAvatar(withIcon.avatar);
        ((AvatarWidget) this.binding.content).setInitialsFromText(withIcon.title.toString());
    }
}
