/*
 * Creates the binding for an unavailable-slot cell. It inflates that layout against the parent
 * without attaching it, then binds the view as a CheckableCardBinding. A single shared INSTANCE
 * serves all calls.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewbinding.CheckableCardBinding;
import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnavailableSlotFactory extends Lambda implements Function2 {

    public static final UnavailableSlotFactory INSTANCE = new UnavailableSlotFactory();

    public UnavailableSlotFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // attachToRoot is false because the list attaches the view itself; the parent only
        // supplies layout params.
        return CheckableCardBinding.bind(inflater.inflate(R.layout.item_booking_choose_time_times_unavailable_slot, root, false));
    }
}
