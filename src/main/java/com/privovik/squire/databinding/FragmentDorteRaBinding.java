/*
 * Gives typed access to the agreements sheet: a close view, title, checkbox column and two frames.
 * Only bind creates it, so the caller inflates the layout and passes its root.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;

/** View binding of fragment_agreement_prompts, the agreements sheet of DorteRaFragment. */
public final class FragmentDorteRaBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Kept as a plain View, so any widget type with id closeView is accepted.
     */
    public final View closeView;
    public final TextView title;
    public final LinearLayout checkboxes;
    public final FrameLayout agreements;
    public final FrameLayout actionButtons;

    private FragmentDorteRaBinding(LinearLayout root, View closeView, TextView title, LinearLayout checkboxes,
            FrameLayout agreements, FrameLayout actionButtons) {
        this.root = root;
        this.closeView = closeView;
        this.title = title;
        this.checkboxes = checkboxes;
        this.agreements = agreements;
        this.actionButtons = actionButtons;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentDorteRaBinding bind(View rootView) {
        // Lookups stop at the first absent id; with title and actionButtons both absent, the
        // message names title.
        int[] ids = {R.id.closeView, R.id.title, R.id.checkboxes, R.id.agreements, R.id.actionButtons};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // views[0] is passed uncast; the other four casts and the cast of rootView to LinearLayout
        // throw ClassCastException on a type mismatch.
        return new FragmentDorteRaBinding((LinearLayout) rootView, views[0], (TextView) views[1],
                (LinearLayout) views[2], (FrameLayout) views[3], (FrameLayout) views[4]);
    }
}
