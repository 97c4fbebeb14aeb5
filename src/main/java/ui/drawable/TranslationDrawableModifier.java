/*
 * Shifts a drawable's bounds vertically by the view's translationY, truncated to int; for example,
 * top 10 and bottom 50 with translation 4.7 become 14 and 54.
 */
package ui.drawable;


import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationDrawableModifier implements DrawableModifier {
    @Override
    public void apply(Drawable drawable, View view) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // Mask 5 keeps the current left and right.
        drawable.setBounds(drawable.getBounds().left, drawable.getBounds().top + ((int) view.getTranslationY()), drawable.getBounds().right, drawable.getBounds().bottom + ((int) view.getTranslationY()));
    }
}
