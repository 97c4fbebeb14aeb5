/*
 * Gives the choose-service screen typed access to its list and to the views its selection
 * animations use. inflate turns the layout into views and passes the root to bind. bind looks up
 * all four children by id, throws on the first one missing, and casts each to its widget type; the
 * root is kept as a FrameLayout.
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
import com.privovik.squireui.widgets.SelectItemWidget;
import com.privovik.squireui.widgets.ServiceWidget;

/** View binding of fragment_booking_choose_service, the service list of the v3 booking flow with the views its selection animations move. */
public final class FragmentBookingChooseServiceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final SquireRecyclerView list;
    @NonNull
    public final View touchableView;
    @NonNull
    public final ServiceWidget animatableServiceView;
    @NonNull
    public final SelectItemWidget animatableCategoriesFilterView;

    private FragmentBookingChooseServiceBinding(@NonNull FrameLayout root, @NonNull SquireRecyclerView list, @NonNull View touchableView, @NonNull ServiceWidget animatableServiceView, @NonNull SelectItemWidget animatableCategoriesFilterView) {
        this.root = root;
        this.list = list;
        this.touchableView = touchableView;
        this.animatableServiceView = animatableServiceView;
        this.animatableCategoriesFilterView = animatableCategoriesFilterView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBookingChooseServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root layout_ attributes have nothing to resolve against and
        // are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingChooseServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // needs; the view is added to the parent below when asked.
        View root = inflater.inflate(R.layout.fragment_booking_choose_service, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentBookingChooseServiceBinding bind(@NonNull View rootView) {
        // views[i] lines up with ids[i], so the casts below depend on this order: 0 is the list, 1
        // the touchable view, 2 the service widget and 3 the categories filter.
        int[] ids = {R.id.list, R.id.touchableView, R.id.animatableServiceView, R.id.animatableCategoriesFilterView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // A view of a different type under one of these ids fails here with ClassCastException,
        // after the null checks have passed.
        return new FragmentBookingChooseServiceBinding((FrameLayout) rootView,
                (SquireRecyclerView) views[0],
                (View) views[1],
                (ServiceWidget) views[2],
                (SelectItemWidget) views[3]);
    }
}
