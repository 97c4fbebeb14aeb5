package ui.drawable;

import app.mapper.w_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import gw.Intrinsics;

/**
 * Shifts the drawable by the view's translationY, truncated to int; top 10 and bottom 50 with
 * translation 4.7 become 14..54.
 */
public final class TranslationDrawableModifier implements DrawableModifier {
    @Override
    public void apply(Drawable drawable, View view) {
        Intrinsics.e(drawable, "drawable");
        // Mask 5 keeps the current left and right.
        w_2.Q(drawable, 0, drawable.getBounds().top + ((int) view.getTranslationY()), 0, drawable.getBounds().bottom + ((int) view.getTranslationY()), 5);
    }
}
