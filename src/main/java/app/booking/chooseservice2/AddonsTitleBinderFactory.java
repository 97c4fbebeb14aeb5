/*
 * Inflates the addons title row layout and wraps its root, which must be a TextView, in a
 * LabelBinding. The row gets layout params from the given parent but is not attached to it.
 */
package app.booking.chooseservice2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.LabelBinding;

import java.util.Objects;

public final class AddonsTitleBinderFactory extends Lambda implements Function2 {
    public static final AddonsTitleBinderFactory INSTANCE = new AddonsTitleBinderFactory();

    public AddonsTitleBinderFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup root = (ViewGroup) obj2;
        // Both arguments must be non-null; a null fails at once with the parameter's name.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // With attachToRoot false, inflate returns the row itself rather than the parent, which
        // the TextView cast below relies on. A root of another type fails there with a
        // ClassCastException.
        View inflate = inflater.inflate((int) R.layout.item_booking_choose_service_addons_title, root, false);
        Objects.requireNonNull(inflate, "rootView");
        return new LabelBinding((TextView) inflate);
    }
}
