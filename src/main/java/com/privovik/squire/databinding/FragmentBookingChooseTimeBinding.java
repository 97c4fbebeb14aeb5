package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.list.SquireRecyclerView;

/**
 * The choose-time screen (fragment_booking_choose_time): the times list (calendar, times grid)
 * and, over it, the alternatives list; the screen cross-fades between the two.
 */
public final class FragmentBookingChooseTimeBinding implements ViewBinding {
    public final FrameLayout root;
    public final SquireRecyclerView timesContent;
    public final SquireRecyclerView alternativeTimesContent;

    private FragmentBookingChooseTimeBinding(FrameLayout root, SquireRecyclerView timesContent, SquireRecyclerView alternativeTimesContent) {
        this.root = root;
        this.timesContent = timesContent;
        this.alternativeTimesContent = alternativeTimesContent;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Binds an inflated fragment_booking_choose_time; throws naming the first view it lacks. */
    public static FragmentBookingChooseTimeBinding bind(View rootView) {
        SquireRecyclerView times = rootView.findViewById(R.id.timesContent);
        SquireRecyclerView alternatives = rootView.findViewById(R.id.alternativeTimesContent);
        int missing = times == null ? R.id.timesContent : alternatives == null ? R.id.alternativeTimesContent : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        return new FragmentBookingChooseTimeBinding((FrameLayout) rootView, times, alternatives);
    }
}
