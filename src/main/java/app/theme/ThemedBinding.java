/*
 * Supplies background and accent colors, a TransitionAnimations adapter, and a bind step applied
 * to a CollapsingToolbarFragment.
 */
package app.theme;

import com.privovik.resources.Color;

import app.collapsing.CollapsingToolbarFragment;
import app.collapsing.TransitionAnimations;

public interface ThemedBinding {
    Color getBackgroundColor();
    Color getAccentColor();
    TransitionAnimations getAdapter();
    void bind(CollapsingToolbarFragment<?, ?, ?> fragment);
}
