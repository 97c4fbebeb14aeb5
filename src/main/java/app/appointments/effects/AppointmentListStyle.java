/*
 * Supplies fixed theme values for the appointment list screen: both colors resolve from the
 * theme's colorBackground attribute, and transitions use the shared vertical slide animation, all
 * held in static fields that the getters return.
 */
package app.appointments.effects;

import app.collapsing.CollapsingToolbarFragment;
import app.collapsing.TransitionAnimations;

import com.privovik.resources.Color;

import app.theme.ThemedBinding;

public final class AppointmentListStyle implements ThemedBinding {

    public static final AppointmentListStyle INSTANCE = new AppointmentListStyle();

    public static final Color backgroundColor = new Color.ThemeColor(android.R.attr.colorBackground);

    public static final Color accentColor = new Color.ThemeColor(android.R.attr.colorBackground);

    public static final TransitionAnimations.SlideVertical adapter = TransitionAnimations.SlideVertical.INSTANCE;

    @Override
    public void bind(CollapsingToolbarFragment<?, ?, ?> fragment) {
    }

    @Override
    public Color getAccentColor() {
        return accentColor;
    }

    @Override
    public TransitionAnimations getAdapter() {
        return adapter;
    }

    @Override
    public Color getBackgroundColor() {
        return backgroundColor;
    }
}
