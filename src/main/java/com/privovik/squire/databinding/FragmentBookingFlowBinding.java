/*
 * Gives typed access to the booking flow's step container, cart container, overlay container and
 * header. bind looks up four children; the header is not kept as a plain view but wrapped in its
 * own binding, so this binding nests another one.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;

/** View binding of fragment_booking_flow, the v3 booking flow: header, the step container, the cart and the overlay. */
public final class FragmentBookingFlowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout cartContainer;
    @NonNull
    public final FrameLayout overlayContainer;
    /**
     * Built by LayoutBookingFlowHeaderBinding.bind from the child whose id is header, so the
     * included header's root must carry that id.
     */
    @NonNull
    public final LayoutBookingFlowHeaderBinding header;

    private FragmentBookingFlowBinding(@NonNull LinearLayout root, @NonNull FrameLayout container, @NonNull FrameLayout cartContainer, @NonNull FrameLayout overlayContainer, @NonNull LayoutBookingFlowHeaderBinding header) {
        this.root = root;
        this.container = container;
        this.cartContainer = cartContainer;
        this.overlayContainer = overlayContainer;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBookingFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout parameters; adding happens below, and
        // attachToParent true with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.fragment_booking_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentBookingFlowBinding bind(@NonNull View rootView) {
        // Slot order matters: views[3] must be the header, since it is handed to the nested bind
        // rather than cast. If container and header are both absent, the message names container.
        int[] ids = {R.id.container, R.id.cartContainer, R.id.overlayContainer, R.id.header};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The three casts to FrameLayout and the cast of rootView to LinearLayout throw
        // ClassCastException if the layout's types differ.
        return new FragmentBookingFlowBinding((LinearLayout) rootView,
                (FrameLayout) views[0],
                (FrameLayout) views[1],
                (FrameLayout) views[2],
                LayoutBookingFlowHeaderBinding.bind(views[3]));
    }
}
