/*
 * Creates the view binding for the times list from the adapter's inflater and parent. It passes
 * false so the new view is not attached to the parent; the adapter adds it.
 */
package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewbinding.BookingTimeListBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CalendarLoadingInflater extends Lambda implements Function2 {
    public static final CalendarLoadingInflater instance = new CalendarLoadingInflater();

    @Override
    public Object invoke(Object o, Object o1) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup root = (ViewGroup) o1;
        // Both arguments must be non-null; a null fails here with the parameter name in the
        // message.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        return BookingTimeListBinding.inflate(inflater, root, false);
    }

    public CalendarLoadingInflater() {
        super(2);
    }
}
