/*
 * Turns a pair of Kotlin functions into the behavior's appearance listener. onAppearanceChanged
 * forwards to onChange and onAppearanceSlide forwards to onSlide, each passing its arguments
 * through unchanged, so callers can hand in lambdas such as the no-op listeners instead of
 * implementing the interface.
 */
package app.ui.bottomsheet;

import app.layout.IntrinsicHeight;

import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Adapts two functions to a {@link SquireBottomSheetBehavior.AppearanceListener}.
 */
public final class AppearanceCallbackAdapter implements SquireBottomSheetBehavior.AppearanceListener {
    public final Function2<IntrinsicHeight, Boolean, Unit> onChange;
    public final Function3<IntrinsicHeight, IntrinsicHeight, Float, Unit> onSlide;

    @SuppressWarnings("unchecked")
    public AppearanceCallbackAdapter(Function2<? super IntrinsicHeight, ? super Boolean, Unit> onChange,
            Function3<? super IntrinsicHeight, ? super IntrinsicHeight, ? super Float, Unit> onSlide) {
        // The unchecked casts drop the wildcards so the fields can be invoked directly; these
        // functions only ever receive IntrinsicHeight, Boolean and Float values as arguments here.
        this.onChange = (Function2<IntrinsicHeight, Boolean, Unit>) onChange;
        this.onSlide = (Function3<IntrinsicHeight, IntrinsicHeight, Float, Unit>) onSlide;
    }

    @Override
    public void onAppearanceSlide(IntrinsicHeight fromAppearance, IntrinsicHeight toAppearance, float slideOffset) {
        onSlide.invoke(fromAppearance, toAppearance, slideOffset);
    }

    @Override
    public void onAppearanceChanged(IntrinsicHeight appearance, boolean shouldAnimate) {
        onChange.invoke(appearance, shouldAnimate);
    }
}
