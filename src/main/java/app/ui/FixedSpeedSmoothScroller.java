/*
 * A LinearSmoothScroller whose speed depends on screen density and a caller-supplied scale, with
 * an optional snap preference applied to both axes.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.DisplayMetrics;

public final class FixedSpeedSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final float densityScale;
    public final Integer snapPreference;

    public FixedSpeedSmoothScroller(Integer snapPreference, float densityScale, Context context) {
        super(context);
        this.snapPreference = snapPreference;
        this.densityScale = densityScale;
    }

    @Override // androidx.recyclerview.widget.r
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Milliseconds per pixel, so a larger densityScale scrolls faster: at 320 dpi, scale 1
        // gives 25/320 = 0.078125 and scale 2 gives 0.0390625.
        return 25.0f / ((float) displayMetrics.densityDpi) / this.densityScale;
    }

    @Override // androidx.recyclerview.widget.r
    public int getHorizontalSnapPreference() {
        Integer num = this.snapPreference;
        // A null snapPreference falls back to the superclass choice for this axis.
        return num == null ? super.getHorizontalSnapPreference() : num.intValue();
    }

    @Override // androidx.recyclerview.widget.r
    public int getVerticalSnapPreference() {
        Integer num = this.snapPreference;
        return num == null ? super.getVerticalSnapPreference() : num.intValue();
    }
}
