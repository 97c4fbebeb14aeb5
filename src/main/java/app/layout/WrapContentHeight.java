package app.layout;

import androidx.annotation.NonNull;

/**
 * Uses the default preferred height and returns 0 as the minimum height.
 */
public final class WrapContentHeight implements IntrinsicHeight {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final WrapContentHeight INSTANCE = new WrapContentHeight();

    @Override
    public int getPreferredHeight(LayoutInfo layoutInfo) {
        return Defaults.computePreferredHeight(this, layoutInfo);
    }

    @Override
    public int getMinHeight(@NonNull LayoutInfo layoutInfo) {
        // A zero minimum lets the container shrink below its preferred height, down to nothing.
        return 0;
    }
}
