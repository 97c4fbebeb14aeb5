/*
 * Gives typed access to the barber grid screen, whose only required child is the barbers list.
 * inflate builds the tree and delegates to bind, which can also take a root inflated elsewhere.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.list.SquireRecyclerView;

/** View binding of fragment_booking_lorvi_dor, the barber grid of the v3 booking flow. */
public final class FragmentBookingLorviDorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final SquireRecyclerView listBarbers;

    private FragmentBookingLorviDorBinding(@NonNull FrameLayout root, @NonNull SquireRecyclerView listBarbers) {
        this.root = root;
        this.listBarbers = listBarbers;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBookingLorviDorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until something adds the
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingLorviDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done explicitly below, so a
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_booking_lorvi_dor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentBookingLorviDorBinding bind(@NonNull View rootView) {
        // The loop runs exactly once; an absent listBarbers throws NullPointerException naming
        // that id.
        int[] ids = {R.id.listBarbers};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView must be a FrameLayout and the child a SquireRecyclerView, or the casts throw
        // ClassCastException.
        return new FragmentBookingLorviDorBinding((FrameLayout) rootView,
                (SquireRecyclerView) views[0]);
    }
}
