/*
 * Returns a LayoutInflater built from the given parent ViewGroup's context, so views inflated with
 * it use that context's theme.
 */
package app.booking.ui;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;

public final class DateCellBindingFactory extends Lambda implements Function1 {
    public static final DateCellBindingFactory INSTANCE = new DateCellBindingFactory();

    public DateCellBindingFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return LayoutInflater.from(((ViewGroup) obj).getContext());
    }
}
