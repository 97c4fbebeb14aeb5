/*
 * Gives typed access to the choose-location layout. bind looks up the shop list, the search
 * container and the top guideline, rejects a layout that lacks any of them, and keeps the root as
 * a ConstraintLayout.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.list.SquireRecyclerView;

/**
 * The choose-location screen (fragment_booking_choose_location): the list of shops and the search
 * field over it, placed by its top guideline.
 */
public final class FragmentBookingChooseLocationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SquireRecyclerView list;
    public final FrameLayout searchContainer;
    public final Guideline searchTopGuideline;

    private FragmentBookingChooseLocationBinding(ConstraintLayout root, SquireRecyclerView list, FrameLayout searchContainer, Guideline searchTopGuideline) {
        this.root = root;
        this.list = list;
        this.searchContainer = searchContainer;
        this.searchTopGuideline = searchTopGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Binds an inflated fragment_booking_choose_location; throws naming the first view it lacks. */
    public static FragmentBookingChooseLocationBinding bind(View rootView) {
        SquireRecyclerView list = rootView.findViewById(R.id.list);
        FrameLayout search = rootView.findViewById(R.id.searchContainer);
        Guideline guideline = rootView.findViewById(R.id.searchTopGuideline);
        // The first null is reported, checked in the order list, search container, guideline. 0
        // means nothing is missing, as no resource id is 0.
        int missing = list == null ? R.id.list : search == null ? R.id.searchContainer : guideline == null ? R.id.searchTopGuideline : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // Casting the root throws ClassCastException if the layout's top-level view is not a
        // ConstraintLayout. A Guideline only takes effect inside a ConstraintLayout.
        return new FragmentBookingChooseLocationBinding((ConstraintLayout) rootView, list, search, guideline);
    }
}
