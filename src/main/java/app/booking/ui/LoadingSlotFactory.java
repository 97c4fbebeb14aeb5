/*
 * Creates the view binding for a loading placeholder cell. It inflates the loading layout against
 * the parent without attaching it, then wraps the root view in SimpleRootBinding. A single shared
 * INSTANCE serves every call.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.viewbinding.SimpleRootBinding;
import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class LoadingSlotFactory extends Lambda implements Function2 {

    public static final LoadingSlotFactory INSTANCE = new LoadingSlotFactory();

    public LoadingSlotFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // attachToRoot is false because the parent only supplies layout params and the list adds
        // the returned view itself.
        View view = inflater.inflate(R.layout.item_booking_choose_time_times_item_loading, root, false);
        // Throws if inflation returned null, so SimpleRootBinding always gets a view.
        Objects.requireNonNull(view, "rootView");
        return new SimpleRootBinding(view);
    }
}
