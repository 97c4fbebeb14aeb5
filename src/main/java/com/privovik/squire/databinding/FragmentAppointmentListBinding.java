/*
 * Holds the three views of the appointment list layout, which bind finds under the root, and keeps
 * the root as a FrameLayout. There is no inflate method, so callers inflate
 * fragment_appointment_list themselves and pass its root to bind.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privovik.squireui.list.SquireRecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privovik.SquireMOTW.R;

/**
 * The appointment list's content (fragment_appointment_list): the list, the empty text and the
 * "book a new appointment" button. The root is a FrameLayout.
 */
public final class FragmentAppointmentListBinding implements ViewBinding {
    public final FrameLayout root;
    public final SquireRecyclerView list;
    public final TextView emptyView;
    public final Button bookNewAppointment;

    private FragmentAppointmentListBinding(FrameLayout root, SquireRecyclerView list, TextView emptyView, Button bookNewAppointment) {
        this.root = root;
        this.list = list;
        this.emptyView = emptyView;
        this.bookNewAppointment = bookNewAppointment;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Binds an inflated fragment_appointment_list; throws naming the first view it lacks. */
    public static FragmentAppointmentListBinding bind(View rootView) {
        SquireRecyclerView list = rootView.findViewById(R.id.list);
        TextView emptyView = rootView.findViewById(R.id.emptyView);
        Button book = rootView.findViewById(R.id.bookNewAppointment);
        // The chained conditional yields the id of the first missing view, checked in the order
        // list, emptyView, button. It yields 0 when all three are found, and no resource id is 0.
        // For example, with list present and emptyView null it picks R.id.emptyView, and the
        // button is not checked.
        int missing = list == null ? R.id.list : emptyView == null ? R.id.emptyView : book == null ? R.id.bookNewAppointment : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        return new FragmentAppointmentListBinding((FrameLayout) rootView, list, emptyView, book);
    }
}
