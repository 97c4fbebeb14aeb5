/*
 * Stateless factory that inflates the time-list layout through BookingTimeListBinding, unattached
 * to root, as a delegate's binding step.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewbinding.BookingTimeListBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerBindingFactory extends Lambda implements Function2 {
    public static final RecyclerBindingFactory INSTANCE = new RecyclerBindingFactory();

    public RecyclerBindingFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup root = (ViewGroup) obj2;
        // A null inflater or root throws NullPointerException before inflation.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        return BookingTimeListBinding.inflate(inflater, root, false);
    }
}
