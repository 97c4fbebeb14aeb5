/*
 * View holder for header rows. It inflates item_header and binds a ListItem.Header into a title,
 * an optional additional-data line and a loading indicator.
 */
package ui.appointments;

import android.view.ViewGroup;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.stripe.android.R;

import ui.appointments.BaseViewHolder;

public final class HeaderViewHolder extends BaseViewHolder {
    /**
     * The title id is taken from the Stripe library's R class, while the other two ids come from
     * the app's R class.
     */
    public final MaterialTextView titleView = (MaterialTextView) itemView.findViewById(R.id.title);
    public final MaterialTextView additionalDataView = (MaterialTextView) itemView.findViewById(com.privovik.SquireMOTW.R.id.additionalData);
    public final ProcessingIndicator loadingIndicator = (ProcessingIndicator) itemView.findViewById(com.privovik.SquireMOTW.R.id.loading);

    public HeaderViewHolder(ViewGroup parent) {
        super(parent.getContext(), parent, com.privovik.SquireMOTW.R.layout.item_header);
    }

    @Override
    public void bind(ListItem listItem) {
        // The cast expects only Header items here; any other ListItem throws ClassCastException.
        ListItem.Header item = (ListItem.Header) listItem;
        titleView.setText(item.text);
        // The additional text shows only when not loading and non-empty, so the indicator takes
        // its place while loading. Its text and style are still updated while it is hidden.
        ViewUtils.setVisible(additionalDataView, !item.isLoading && item.additionalText.length() > 0);
        additionalDataView.setText(item.additionalText);
        // A disabled header dims both text views.
        ViewUtils.setEnabledStyle(additionalDataView, !item.isDisabled);
        ViewUtils.setEnabledStyle(titleView, !item.isDisabled);
        loadingIndicator.setLoading(item.isLoading);
        ViewUtils.setVisible(loadingIndicator, item.isLoading);
    }
}
