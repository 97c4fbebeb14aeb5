package app.layout;

import androidx.annotation.NonNull;

/**
 * A bottom sheet that fills the parent below the status bar, less a top offset; with wrapContent it
 * is no taller than its content.
 */
public final class OffsetAppearance implements IntrinsicHeight {

    public final int topOffset;

    public final boolean wrapContent;

    public OffsetAppearance(int topOffset, boolean wrapContent) {
        this.topOffset = topOffset;
        this.wrapContent = wrapContent;
    }

    @Override
    public int getPreferredHeight(@NonNull LayoutInfo layoutInfo) {
        int full = layoutInfo.parentHeight - layoutInfo.systemInsetsTop - topOffset;
        return wrapContent ? Math.min(full, layoutInfo.childWrapContentHeight) : full;
    }

    @Override
    public int getMinHeight(@NonNull LayoutInfo layoutInfo) {
        return getPreferredHeight(layoutInfo);
    }
}
