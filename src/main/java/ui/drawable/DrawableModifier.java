/*
 * Adjusts a drawable from properties of a given view.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableModifier {
    void apply(Drawable drawable, View view);
}
