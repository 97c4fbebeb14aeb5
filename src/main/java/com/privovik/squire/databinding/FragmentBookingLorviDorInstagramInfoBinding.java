/*
 * Gives typed access to the Instagram pictures sheet: close icon, title, picture list and see-more
 * text. inflate builds the tree and passes its root to bind; bind can also be called on a root
 * inflated elsewhere. The fields are final and set once by the private constructor, so a binding
 * always reflects the tree it was built from.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.list.SquireRecyclerView;

/** View binding of fragment_booking_lorvi_dor_instagram_info, a barber's Instagram pictures sheet. */
public final class FragmentBookingLorviDorInstagramInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView title;
    @NonNull
    public final SquireRecyclerView listView;
    @NonNull
    public final TextView seeMore;

    private FragmentBookingLorviDorInstagramInfoBinding(@NonNull LinearLayout root, @NonNull ImageView closeView, @NonNull TextView title, @NonNull SquireRecyclerView listView, @NonNull TextView seeMore) {
        this.root = root;
        this.closeView = closeView;
        this.title = title;
        this.listView = listView;
        this.seeMore = seeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBookingLorviDorInstagramInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingLorviDorInstagramInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout parameters only; attaching is done below, and a
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_booking_lorvi_dor_instagram_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentBookingLorviDorInstagramInfoBinding bind(@NonNull View rootView) {
        // Ids are checked in this order, so with both title and seeMore absent the message names
        // title.
        int[] ids = {R.id.closeView, R.id.title, R.id.listView, R.id.seeMore};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Slot i holds the view for ids[i]; views[1] and views[3] are both TextViews, so swapping
        // ids in the array would compile and bind them to the wrong fields.
        return new FragmentBookingLorviDorInstagramInfoBinding((LinearLayout) rootView,
                (ImageView) views[0],
                (TextView) views[1],
                (SquireRecyclerView) views[2],
                (TextView) views[3]);
    }
}
