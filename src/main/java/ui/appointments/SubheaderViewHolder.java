/*
 * View holder for subheader rows. It inflates item_subheader and shows a ListItem.SubHeader's text
 * in its title view.
 */
package ui.appointments;

import android.view.ViewGroup;

import com.privovik.common.utils.ViewUtils;
import com.google.android.material.textview.MaterialTextView;
import com.stripe.android.R;

import ui.appointments.BaseViewHolder;

public final class SubheaderViewHolder extends BaseViewHolder {
    public final MaterialTextView titleView = (MaterialTextView) itemView.findViewById(R.id.title);

    public SubheaderViewHolder(ViewGroup parent) {
        super(parent.getContext(), parent, com.privovik.SquireMOTW.R.layout.item_subheader);
    }

    @Override
    public void bind(ListItem listItem) {
        ListItem.SubHeader item = (ListItem.SubHeader) listItem;
        titleView.setText(item.text);
        // The title is styled as disabled while the item is loading; there is no separate disabled
        // flag.
        ViewUtils.setEnabledStyle(titleView, !item.isLoading);
    }
}
