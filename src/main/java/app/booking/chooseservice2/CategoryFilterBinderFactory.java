/*
 * Inflates the category filter row, whose root is a SelectItemWidget, and wraps it in a
 * SelectItemPairBinding. The same widget fills both slots of the pair, so code that uses firstItem
 * and code that uses secondItem act on one view.
 */
package app.booking.chooseservice2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.widgets.SelectItemWidget;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.SelectItemPairBinding;

import java.util.Objects;

public final class CategoryFilterBinderFactory extends Lambda implements Function2 {
    public static final CategoryFilterBinderFactory INSTANCE = new CategoryFilterBinderFactory();

    public CategoryFilterBinderFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup root = (ViewGroup) obj2;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // With attachToRoot false, the adapter attaches the row itself.
        View inflate = inflater.inflate((int) R.layout.item_booking_choose_service_category_filter, root, false);
        Objects.requireNonNull(inflate, "rootView");
        SelectItemWidget selectItemWidget = (SelectItemWidget) inflate;
        // Both binding fields hold one reference, so a listener set through one is in effect
        // through the other.
        return new SelectItemPairBinding(selectItemWidget, selectItemWidget);
    }
}
