/*
 * Reads the theme's light status bar and light navigation bar attributes and applies them to the
 * window's system bars through the decor view's insets controller. applyLightSystemBars supplies a
 * new TypedValue. applyLightSystemBarsResolved lets a caller pass one to reuse, and its contents
 * are overwritten.
 */
package app.drawables.bridge;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsetsController;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarAppearanceKt {
    public static final void applyLightSystemBars(Resources.Theme theme, View decor) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(decor, "decor");
        applyLightSystemBarsResolved(theme, decor, new TypedValue());
    }

    public static final void applyLightSystemBarsResolved(Resources.Theme theme, View decor, TypedValue tv) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(decor, "decor");
        Intrinsics.checkNotNullParameter(tv, "tv");

        // Starts with no light flags, so a theme that sets neither attribute leaves both bars
        // dark.
        int appearance = 0;

        boolean resolveStatusBar = theme.resolveAttribute(
                android.R.attr.windowLightStatusBar,
                tv,
                true
        );

        // A resolved boolean attribute is nonzero when true. tv.data must be read here, because
        // the next resolveAttribute reuses tv and overwrites it.
        if (resolveStatusBar && tv.data != 0) {
            appearance |= WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        }

        boolean resolveNavigationBar = theme.resolveAttribute(
                android.R.attr.windowLightNavigationBar,
                tv,
                true
        );

        // Because the mask below covers both flags, any flag left out of appearance is cleared. A
        // theme with only a light status bar gives appearance 8, and the light navigation flag is
        // switched off.
        if (resolveNavigationBar && tv.data != 0) {
            appearance |= WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        }

        WindowInsetsController controller = decor.getWindowInsetsController();
        // Fails fast if the decor view provides no controller.
        Intrinsics.checkNotNull(controller);

        // 24 masks both the light status bar and light navigation bar flags.
        controller.setSystemBarsAppearance(appearance, 24);
    }
}
