/*
 * Creates a BookingTimeListBinding for a list cell from the given inflater and parent, throwing if
 * either is null. A single shared INSTANCE is used.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewbinding.BookingTimeListBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RootInflaterB extends Lambda implements Function2 {

    public static final RootInflaterB INSTANCE = new RootInflaterB();

    public RootInflaterB() {
        super(2);
    }

    @Override
    public Object invoke(Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // attachToRoot is false because the parent only supplies layout params; the list attaches
        // the returned view itself.
        return BookingTimeListBinding.inflate(inflater, root, false);
    }
}
