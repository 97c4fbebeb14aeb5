package ui.drawable;

import app.mapper.w_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import gw.Intrinsics;

/**
 * Insets the drawable horizontally by the view's padding; bounds 0..100 with padding 8 and 12
 * become 8..88.
 */
public final class PaddingDrawableModifier implements DrawableModifier {
    @Override
    public void apply(Drawable drawable, View view) {
        Intrinsics.e(drawable, "drawable");
        // Mask 10 keeps the current top and bottom.
        w_2.Q(drawable, drawable.getBounds().left + view.getPaddingLeft(), 0, drawable.getBounds().right - view.getPaddingRight(), 0, 10);
    }
}
