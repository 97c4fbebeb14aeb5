/*
 * Singleton function that returns a LayoutInflater taken from the given parent's context, so
 * inflated views use that context.
 */
package app.booking.chooselocation2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ParentViewInflater extends Lambda implements Function1 {
    public static final ParentViewInflater INSTANCE = new ParentViewInflater();

    public ParentViewInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        // A null parent throws NullPointerException naming parent, before LayoutInflater.from is
        // reached.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // LayoutInflater.from is a platform call, so its result is null-checked before it is
        // returned as non-null.
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }
}
