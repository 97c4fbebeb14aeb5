package app.layout;

import androidx.annotation.NonNull;

/**
 * Computes the preferred and the minimum height of a container from its {@link LayoutInfo}.
 */
public interface IntrinsicHeight {

    /** The two heights as values, for callers that pick one: see {@link app.layout.ConstrainedHeight}. */
    IntrinsicHeight ConstrainedHeight = app.layout.ConstrainedHeight.INSTANCE;

    /** See {@link app.layout.WrapContentHeight}. */
    IntrinsicHeight WrapContentHeight = app.layout.WrapContentHeight.INSTANCE;

    /**
     * Height the container asks for; both implementations here delegate to
     * Defaults.computePreferredHeight.
     */
    public int getPreferredHeight(@NonNull LayoutInfo layoutInfo);

    /**
     * Lowest height the container may shrink to.
     */
    public int getMinHeight(@NonNull LayoutInfo layoutInfo);

    final class Defaults {

        /**
         * The parent height below the top inset, capped at the child's wrap content height.
         */
        public static int computePreferredHeight(@NonNull IntrinsicHeight selector, @NonNull LayoutInfo layoutInfo) {
            // The selector argument is not read. Example: parent 800, top inset 50, child 900
            // gives min(750, 900) = 750.
            return Math.min(
                    layoutInfo.parentHeight - layoutInfo.systemInsetsTop,
                    layoutInfo.childWrapContentHeight
            );
        }
    }
}
