/*
 * Adapts two Kotlin functions to SquireBottomSheetBehavior.AppearanceListener. The raw function
 * types accept any function, such as DefaultAppearanceIdle and DefaultAppearanceMoving, which do
 * nothing.
 */
package app.ui.bottomsheet;

import app.layout.IntrinsicHeight;
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A sheet's appearance listener made of two functions: onAppearanceIdle(appearance, bouncing) when the sheet settles,
 * onAppearanceMoving(current, next, progress) while it slides.
 */
public final class LambdaAppearanceCallback implements SquireBottomSheetBehavior.AppearanceListener {
    /**
     * A null function here only fails, with NullPointerException, at the first callback.
     */
    public final Function2 onAppearanceIdle;
    public final Function3 onAppearanceMoving;

    public LambdaAppearanceCallback(Function2 onAppearanceIdle, Function3 onAppearanceMoving) {
        this.onAppearanceIdle = onAppearanceIdle;
        this.onAppearanceMoving = onAppearanceMoving;
    }

    @Override
    public void onAppearanceChanged(IntrinsicHeight appearance, boolean bouncing) {
        // bouncing is boxed to Boolean, and the function's result is discarded.
        onAppearanceIdle.invoke(appearance, bouncing);
    }

    @Override
    public void onAppearanceSlide(IntrinsicHeight currentAppearance, IntrinsicHeight nextAppearance, float slideProgress) {
        // slideProgress is boxed to Float before the call.
        onAppearanceMoving.invoke(currentAppearance, nextAppearance, slideProgress);
    }
}
