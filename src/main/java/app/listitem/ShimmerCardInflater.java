/*
 * Inflates the loading placeholder card and wraps it in a binding whose two fields are both the
 * inflated root.
 */
package app.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.indicators.SquireShimmerLayout;

import java.util.Objects;

import app.viewbinding.ShimmerPairBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShimmerCardInflater extends Lambda implements Function2 {
    public static final ShimmerCardInflater INSTANCE = new ShimmerCardInflater();

    @Override
    public Object invoke(Object o, Object o1) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup root = (ViewGroup) o1;
        View view = inflater.inflate(R.layout.item_booking_confirmation_card_loading, root, false);
        // The root serves as both the binding's root and its shimmer, so the cast below requires
        // the layout's top element to be that shimmer layout type.
        Objects.requireNonNull(view, "rootView");
        SquireShimmerLayout layout = (SquireShimmerLayout) view;
        return new ShimmerPairBinding(layout, layout);
    }

    public ShimmerCardInflater() {
        super(2);
    }
}
