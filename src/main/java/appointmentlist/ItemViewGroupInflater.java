/*
 * Maps a parent ViewGroup to a LayoutInflater built from the parent's context, so inflated rows
 * use that context's theme. A null parent throws before the lookup.
 */
package appointmentlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemViewGroupInflater extends Lambda implements Function1 {
    public static final ItemViewGroupInflater INSTANCE = new ItemViewGroupInflater();

    public ItemViewGroupInflater() {
        super(1);
    }

    public Object invoke(Object p) {
        ViewGroup parent = (ViewGroup)p;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflater comes from the parent's context, not the application's.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
        return inflater;
    }
}
