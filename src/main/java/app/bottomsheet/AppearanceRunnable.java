/*
 * A deferred task that snaps a bottom sheet to a target appearance, but only if that appearance is
 * still the controller's current one when the task runs. It captures the target, the controller,
 * the layout info and the child view at construction. When run, it compares the target with the
 * controller's current and pending appearances before snapping.
 */
package app.bottomsheet;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import app.layout.IntrinsicHeight;
import app.layout.LayoutInfo;

public final class AppearanceRunnable implements Runnable {
    public final IntrinsicHeight appearance;
    public final BottomSheetAppearanceController owner;
    public final LayoutInfo layoutInfo;
    public final ViewGroup child;

    @Override
    public final void run() {
        IntrinsicHeight appearance = this.appearance;
        BottomSheetAppearanceController owner = this.owner;
        LayoutInfo layoutInfo = this.layoutInfo;
        ViewGroup child = this.child;
        Intrinsics.checkNotNullParameter(appearance, "$newAppearance");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(layoutInfo, "$layoutInfo");
        Intrinsics.checkNotNullParameter(child, "$child");
        // If the current appearance has changed since the task was created, the run does nothing,
        // so a stale task cannot undo a newer change.
        if (Intrinsics.areEqual(appearance, owner.currentAppearance)) {
            // The pending appearance is cleared only when it matches the current one, so a
            // different pending target survives.
            if (Intrinsics.areEqual(owner.currentAppearance, owner.pendingAppearance)) {
                owner.pendingAppearance = null;
            }
            // The last argument is Boolean.FALSE when behavior.state is anything other than 1, and
            // null when it is 1.
            owner.snapToAppearance(appearance, layoutInfo, child, owner.behavior.state != 1 ? Boolean.FALSE : null);
        }
    }

    public AppearanceRunnable(IntrinsicHeight appearance, BottomSheetAppearanceController controller, LayoutInfo layoutAdapter, ViewGroup container) {
        this.appearance = appearance;
        this.owner = controller;
        this.layoutInfo = layoutAdapter;
        this.child = container;
    }
}
