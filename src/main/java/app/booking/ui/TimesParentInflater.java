/*
 * Stateless function mapping a parent ViewGroup to a LayoutInflater from that parent's context, so
 * inflated rows take the parent's theme.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimesParentInflater extends Lambda implements Function1 {
    public static final TimesParentInflater INSTANCE = new TimesParentInflater();

    public TimesParentInflater() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null parent throws NullPointerException before an inflater is made.
        Intrinsics.checkNotNullParameter((ViewGroup) obj, "parent");
        LayoutInflater from = LayoutInflater.from(((ViewGroup) obj).getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }
}
