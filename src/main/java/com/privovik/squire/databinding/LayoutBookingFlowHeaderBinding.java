/*
 * Binds the booking flow header, whose root is an AppBarLayout, to typed fields. inflate inflates
 * the layout and passes the root to bind. bind finds the view with ID includeToolbar and binds it
 * in turn through IncludeBookingFlowToolbarBinding.bind, so the header and its toolbar are checked
 * in one call.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;

/** View binding of layout_booking_flow_header, the app bar of the v3 booking flow. */
public final class LayoutBookingFlowHeaderBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout root;
    @NonNull
    public final IncludeBookingFlowToolbarBinding includeToolbar;

    private LayoutBookingFlowHeaderBinding(@NonNull AppBarLayout root, @NonNull IncludeBookingFlowToolbarBinding includeToolbar) {
        this.root = root;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutBookingFlowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBookingFlowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout parameters only; the root is added by hand when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_booking_flow_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static LayoutBookingFlowHeaderBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.includeToolbar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The included view is itself the toolbar layout's root, so it must be a FrameLayout. A
        // view absent inside it makes the nested bind throw with that inner view's ID.
        return new LayoutBookingFlowHeaderBinding((AppBarLayout) rootView,
                IncludeBookingFlowToolbarBinding.bind(views[0]));
    }
}
