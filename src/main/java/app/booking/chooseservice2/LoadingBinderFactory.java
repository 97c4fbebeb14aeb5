/*
 * Inflates the loading placeholder card and builds a ShimmerCardBinding from its root
 * MaterialCardView and five required children: the cost, description and duration text views, the
 * shimmer layout and the title text view. Each child is looked up by id in turn. The first one not
 * found stops the chain and raises a NullPointerException that names that id's resource.
 */
package app.booking.chooseservice2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.privovik.squireui.indicators.SquireShimmerLayout;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.ShimmerCardBinding;

public final class LoadingBinderFactory extends Lambda implements Function2 {
    public static final LoadingBinderFactory INSTANCE = new LoadingBinderFactory();

    public LoadingBinderFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup root = (ViewGroup) obj2;
        View rootView = inflater.inflate((int) com.privovik.SquireMOTW.R.layout.item_booking_choose_service_loading, root, false);
        // i always holds the id being looked up, so after a failed lookup it still names the
        // missing view for the error message.
        int i = (int) com.privovik.SquireMOTW.R.id.cost;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            // The ids come from several R classes; the lookup only needs the integer id to exist
            // within this inflated tree.
            i = (int) com.privovik.entities.R.id.description;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = (int) com.privovik.SquireMOTW.R.id.duration;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    i = (int) com.privovik.SquireMOTW.R.id.shimmer;
                    SquireShimmerLayout squireShimmerLayout = (SquireShimmerLayout) ViewBindings.findChildViewById(rootView, i);
                    if (squireShimmerLayout != null) {
                        i = (int) com.stripe.android.R.id.title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView4 != null) {
                            // The root cast assumes the layout's top view is a MaterialCardView.
                            return new ShimmerCardBinding((MaterialCardView) rootView, textView, textView2, textView3, squireShimmerLayout, textView4);
                        }
                    }
                }
            }
        }
        // Example: if cost and description are found but duration is not, i still holds the
        // duration id here and the message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
