/*
 * Inflates the available-service row layout and wraps its root in a ServiceWidgetBinding. The root
 * must be a ServiceWidget, and because the widget is the root itself, no child lookups are needed.
 */
package app.booking.chooseservice2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.widgets.ServiceWidget;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.ServiceWidgetBinding;

import java.util.Objects;

public final class AvailableServiceBinderFactory extends Lambda implements Function2 {
    public static final AvailableServiceBinderFactory INSTANCE = new AvailableServiceBinderFactory();

    public AvailableServiceBinderFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup root = (ViewGroup) obj2;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // With attachToRoot false, the parent supplies only layout params and the adapter adds the
        // row later.
        View inflate = inflater.inflate((int) R.layout.item_booking_choose_service_available_service, root, false);
        Objects.requireNonNull(inflate, "rootView");
        // A root of any other type fails here with a ClassCastException.
        return new ServiceWidgetBinding((ServiceWidget) inflate);
    }
}
