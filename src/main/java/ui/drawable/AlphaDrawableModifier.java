/*
 * Copies the view's alpha onto a drawable, scaling 0..1 to 0..255; for example, 0.5 gives
 * (int)127.5 = 127.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaDrawableModifier implements DrawableModifier {
    @Override
    public void apply(Drawable drawable, View view) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        drawable.setAlpha((int) (view.getAlpha() * 255.0f));
    }
}
