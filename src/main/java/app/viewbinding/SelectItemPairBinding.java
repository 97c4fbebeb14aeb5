/*
 * Pairs two SelectItemWidget views with no separate container. getRoot returns firstItem, so that
 * widget is the root, and secondItem is reached through its own field.
 */
package app.viewbinding;

import android.view.View;

import com.privovik.squireui.widgets.SelectItemWidget;

import androidx.viewbinding.ViewBinding;

public final class SelectItemPairBinding implements ViewBinding {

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
