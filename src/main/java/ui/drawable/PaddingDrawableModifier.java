/*
 * Narrows a drawable's bounds horizontally by the view's left and right padding; for example,
 * bounds 0..100 with padding 8 and 12 become 8..88.
 */
package ui.drawable;


import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PaddingDrawableModifier implements DrawableModifier {
    @Override
    public void apply(Drawable drawable, View view) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // Mask 10 keeps the current top and bottom.
        drawable.setBounds(drawable.getBounds().left + view.getPaddingLeft(), drawable.getBounds().top, drawable.getBounds().right - view.getPaddingRight(), drawable.getBounds().bottom);
    }
}
