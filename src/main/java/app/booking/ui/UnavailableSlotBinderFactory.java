/*
 * Stateless factory that inflates the unavailable-slot card layout unattached to root and wraps it
 * with CheckableCardBinding.bind, whose fields CardBindingAction and DateTimeSlotDelegate read.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewbinding.CheckableCardBinding;

import com.privovik.SquireMOTW.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnavailableSlotBinderFactory extends Lambda implements Function2 {
    public static final UnavailableSlotBinderFactory INSTANCE = new UnavailableSlotBinderFactory();

    public UnavailableSlotBinderFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup root = (ViewGroup) obj2;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // Root only supplies layout params; the returned binding's view is not yet attached.
        return CheckableCardBinding.bind(inflater.inflate(R.layout.item_booking_choose_time_times_unavailable_slot, root, false));
    }
}
