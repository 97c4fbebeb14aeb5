/*
 * Wraps a MaterialBottomSheetBehavior as a BarberAndServiceItem. SheetInsetsListener casts its
 * callback back to this class to reach the behavior.
 */
package app.bottomsheet;

import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior;

public class SheetBehaviorHolder implements BarberAndServiceItem {

    public final MaterialBottomSheetBehavior behavior;

    public SheetBehaviorHolder(MaterialBottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

}
