/*
 * On each animation frame, feeds the animated value into the interpolation of the behavior's
 * MaterialShapeDrawable, so the sheet's shape follows the animator.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

public class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final MaterialBottomSheetBehavior behavior;

    public SheetAnimationListener(MaterialBottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values; an animator producing another
        // type throws ClassCastException.
        float value = (float) animation.getAnimatedValue();
        MaterialShapeDrawable shape = behavior.materialShapeDrawable;
        // The drawable is read again on every frame and may be null, in which case that frame is
        // skipped.
        if (shape != null) {
            shape.setInterpolation(value);
        }
    }
}
