/*
 * Height rule whose minimum equals its preferred height: both are the parent height minus the top
 * inset, capped at the child's wrap-content height.
 */
package app.layout;

import androidx.annotation.NonNull;

public final class ConstrainedHeight implements IntrinsicHeight {

    public static final ConstrainedHeight INSTANCE = new ConstrainedHeight();

    @Override
    public int getPreferredHeight(LayoutInfo layoutInfo) {
        return Defaults.computePreferredHeight(this, layoutInfo);
    }

    @Override
    public int getMinHeight(@NonNull LayoutInfo layoutInfo) {
        // E.g. parent 800 and inset 24: a child of 500 gives 500, a child of 900 gives 776.
        return Math.min(
                layoutInfo.parentHeight - layoutInfo.systemInsetsTop,
                layoutInfo.childWrapContentHeight
        );
    }
}
