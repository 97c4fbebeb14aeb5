package app.viewbinding;

import android.view.View;

import com.privovik.squireui.widgets.ServiceWidget;

import v4.InflatedBinding;

/**
 * The whole layout is one ServiceWidget, and getRoot returns it directly.
 */
public final class ServiceWidgetBinding implements InflatedBinding {

    public final ServiceWidget root;

    public ServiceWidgetBinding(final ServiceWidget root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
