/*
 * Customizes the base sheet animator with a fixed easing curve and with short and long durations
 * derived from one theme attribute.
 */
package app.ui.bottomsheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.privovik.SquireMOTW.R;
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetAnimator;

public final class BottomSheetAnimator extends MaterialBottomSheetAnimator {
    @Override
    public Interpolator createInterpolator() {
        // A cubic Bezier curve with control points (0.37, 0) and (0.15, 1), so motion starts
        // slowly and settles gradually.
        return new PathInterpolator(0.37f, 0.0f, 0.15f, 1.0f);
    }

    public BottomSheetAnimator(ViewGroup forParent, Callback cb) {
        super(forParent.getContext(), forParent, cb);
        Intrinsics.checkNotNullParameter(forParent, "forParent");
        Intrinsics.checkNotNullParameter(cb, "cb");
        TypedValue pTypedValue = new TypedValue();
        forParent.getContext().getTheme().resolveAttribute(R.attr.squireAnimDefaultDuration, pTypedValue, true);
        // Reads the resolved attribute's raw data as a number. If the attribute does not resolve,
        // data stays 0 and both durations become 0.
        double v = (float) pTypedValue.data;
        // Example: a default of 300 gives a short duration of 200 and a long one of 450.
        this.shortDuration = MathKt.roundToInt(v / 1.5d);
        this.longDuration = MathKt.roundToInt(v * 1.5d);
    }
}
