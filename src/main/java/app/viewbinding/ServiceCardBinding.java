/*
 * Binding for a ConstraintLayout card that wraps a ServiceWidget, with a border view, a
 * CardBorderLayout background and a checkmark. Only root and the widget are stored, and the widget
 * argument is exposed under the name serviceWidget.
 */
package app.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.widgets.CardBorderLayout;
import com.privovik.squireui.widgets.ServiceWidget;
import com.privovik.squireui.widgets.SquireCheckmarkView;

import androidx.viewbinding.ViewBinding;

public final class ServiceCardBinding implements ViewBinding {

    public final ServiceWidget serviceWidget;

    public final ConstraintLayout root;

    public ServiceCardBinding(final ConstraintLayout root,
                             final View borderDrawable,
                             final CardBorderLayout background,
                             final SquireCheckmarkView checkmark,
                             final ServiceWidget widget) {
        this.root = root;
        this.serviceWidget = widget;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
