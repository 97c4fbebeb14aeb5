/*
 * Gives typed access to the booking summary sheet's close button, header loader and list. Callers
 * either let inflate build the view tree, which then hands the new root to bind, or pass an
 * already inflated root straight to bind.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.list.SquireRecyclerView;

/** View binding of fragment_booking_confirmation, the booking summary sheet: close button or loader at the top, then the list. */
public final class FragmentBookingConfirmationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CloseButton close;
    @NonNull
    public final ProgressBar headerLoader;
    @NonNull
    public final SquireRecyclerView list;

    private FragmentBookingConfirmationBinding(@NonNull LinearLayout root, @NonNull CloseButton close, @NonNull ProgressBar headerLoader, @NonNull SquireRecyclerView list) {
        this.root = root;
        this.close = close;
        this.headerLoader = headerLoader;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can be generated from it; attaching is
        // done separately below, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_booking_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentBookingConfirmationBinding bind(@NonNull View rootView) {
        // This order fixes the array slot each view lands in and which absence is reported: with
        // close and list both absent, the message names close, because the loop stops at the first
        // null.
        int[] ids = {R.id.close, R.id.headerLoader, R.id.list};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match the type the layout declares, and rootView itself must be a
        // LinearLayout, or a ClassCastException is thrown here.
        return new FragmentBookingConfirmationBinding((LinearLayout) rootView,
                (CloseButton) views[0],
                (ProgressBar) views[1],
                (SquireRecyclerView) views[2]);
    }
}
