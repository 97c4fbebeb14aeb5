/*
 * An accessibility action that moves a bottom sheet to a fixed state. The target state is set at
 * construction, and each perform call hands it to the behavior's setState.
 */
package app.bottomsheet;

import android.view.View;

import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SheetStateClickListener implements AccessibilityViewCommand {

    public final MaterialBottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(MaterialBottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        // Reports the action as handled on every call; the child view and the arguments are
        // ignored.
        this.behavior.setState(state);
        return true;
    }
}
