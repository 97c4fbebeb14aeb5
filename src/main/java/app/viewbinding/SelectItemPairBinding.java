package app.viewbinding;

import android.view.View;

import com.privovik.squireui.widgets.SelectItemWidget;

import v4.InflatedBinding;

/**
 * No container view. getRoot returns firstItem, not secondItem.
 */
public final class SelectItemPairBinding implements InflatedBinding {

    public final SelectItemWidget firstItem;
    public final SelectItemWidget secondItem;

    public SelectItemPairBinding(final SelectItemWidget firstItem,
                                 final SelectItemWidget secondItem) {
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    public View getRoot() {
        return firstItem;
    }
}
