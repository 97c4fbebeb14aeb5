/*
 * Swaps the permission shown in the bottom sheet once the sheet has finished hiding.
 * PermissionsFragment.render hides the sheet and registers this callback. When the hidden state
 * arrives, the callback draws the new permission from the state it captured, expands the sheet
 * again, unregisters itself and sets dismissOnHide back to true.
 */
package app.permissions2;

import android.view.View;

import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior;
import com.privovik.features.permissions.Permissions;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetHiddenCallback extends MaterialBottomSheetBehavior.BottomSheetCallback {

    public final PermissionsFragment fragment;

    public final Permissions.State state;

    public BottomSheetHiddenCallback(PermissionsFragment $receiver, Permissions.State state) {
        super();
        this.fragment = $receiver;
        this.state = state;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // 5: the sheet is hidden, 3: the sheet is expanded
        if (newState == 5) {
            PermissionInfo permission2 = state.currentPermission;
            // The status map must hold an entry for the current permission; checkNotNull throws if
            // it does not.
            Object obj = state.permissionsToRequest.get(permission2);
            Intrinsics.checkNotNull(obj);
            fragment.showPermissionState(permission2, (PermissionStatus) obj);
            MaterialBottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(3);
            }
            MaterialBottomSheetBehavior bottomSheetBehavior2 = fragment.bottomSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                // Removing itself stops the callback from redrawing on later hides. The flag is
                // restored only after this removal, undoing the change render made before hiding.
                bottomSheetBehavior2.callbacks.remove(this);
            }
            fragment.dismissOnHide = true;
        }
    }

    /**
     * Slide offsets are ignored; only the final state matters here.
     */
    @Override
    public void onSlide(View view, float offset) {}

}
