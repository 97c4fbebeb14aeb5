/*
 * Binding for a layout whose root is a ServiceWidget; the same widget is both the root field and
 * the getRoot result.
 */
package app.viewbinding;

import android.view.View;

import com.privovik.squireui.widgets.ServiceWidget;

import androidx.viewbinding.ViewBinding;

public final class ServiceWidgetBinding implements ViewBinding {

    public final ServiceWidget root;

    public ServiceWidgetBinding(final ServiceWidget root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
