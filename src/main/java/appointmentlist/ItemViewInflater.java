/*
 * Turns a parent ViewGroup into a LayoutInflater from that parent's context, so rows inflate with
 * the parent's theme. A null parent throws first.
 */
package appointmentlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemViewInflater extends Lambda implements Function1 {
    public static final ItemViewInflater INSTANCE = new ItemViewInflater();

    public ItemViewInflater() {
        super(1);
    }

    public Object invoke(Object p) {
        ViewGroup parent = (ViewGroup)p;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Uses the parent's context so themed attributes resolve as they do for the parent.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
        return inflater;
    }
}
