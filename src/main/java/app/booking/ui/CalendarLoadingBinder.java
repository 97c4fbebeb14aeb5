/*
 * Inflates the calendar loading layout and wraps it in a DualShimmerBinding. The layout's root
 * view must itself be the shimmer layout. It is cast directly, and the same object fills both
 * binding fields, so either field reaches the one shimmer.
 */
package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.viewbinding.DualShimmerBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.indicators.SquireShimmerLayout;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CalendarLoadingBinder extends Lambda implements Function2 {
    public static final CalendarLoadingBinder instance;

    static {
        instance = new CalendarLoadingBinder();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        LayoutInflater inflater = (LayoutInflater)o;
        ViewGroup root = (ViewGroup)o1;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        View inflate = inflater.inflate(R.layout.item_booking_choose_time_calendar_loading, root, false);
        // Fails with a NullPointerException naming rootView if inflation returned null.
        Objects.requireNonNull(inflate, "rootView");
        SquireShimmerLayout shimmerLayout = (SquireShimmerLayout) inflate;
        return new DualShimmerBinding(shimmerLayout, shimmerLayout);
    }

    public CalendarLoadingBinder() {
        super(2);
    }
}
