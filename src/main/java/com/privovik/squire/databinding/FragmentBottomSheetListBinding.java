/*
 * Gives typed access to a bottom sheet with a title, close button and list. inflate creates the
 * tree and passes its root to bind; bind can also wrap a root inflated elsewhere. The fields are
 * final and set only by the private constructor, so a binding always mirrors the tree it came
 * from.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.list.SquireRecyclerView;

/** View binding of fragment_bottom_sheet_list, a bottom sheet with a title, a close button and a list. */
public final class FragmentBottomSheetListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final CloseButton closeButton;
    @NonNull
    public final SquireRecyclerView list;

    private FragmentBottomSheetListBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull CloseButton closeButton, @NonNull SquireRecyclerView list) {
        this.root = root;
        this.title = title;
        this.closeButton = closeButton;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; adding is done below, and attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentBottomSheetListBinding bind(@NonNull View rootView) {
        // Lookups stop at the first absent id, so with title and list both absent the message
        // names title.
        int[] ids = {R.id.title, R.id.closeButton, R.id.list};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Slot i holds the view for ids[i]; each cast, and the cast of rootView to LinearLayout,
        // throws ClassCastException if the layout declares another type.
        return new FragmentBottomSheetListBinding((LinearLayout) rootView,
                (TextView) views[0],
                (CloseButton) views[1],
                (SquireRecyclerView) views[2]);
    }
}
