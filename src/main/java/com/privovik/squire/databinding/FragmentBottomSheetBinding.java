/*
 * Holds a bottom sheet's root, sheet container and coordinator, all supplied by the caller.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_bottom_sheet: the sheet container inside the coordinator that its behaviour drives. */
public final class FragmentBottomSheetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout bottomSheetContainer;
    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Public, unlike the other bindings: it does no lookup or null checks, so the caller must find
     * and pass all three views itself.
     */
    public FragmentBottomSheetBinding(@NonNull FrameLayout root, @NonNull FrameLayout bottomSheetContainer,
            @NonNull CoordinatorLayout coordinator) {
        this.root = root;
        this.bottomSheetContainer = bottomSheetContainer;
        this.coordinator = coordinator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
