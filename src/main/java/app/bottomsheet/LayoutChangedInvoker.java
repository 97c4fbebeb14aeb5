/*
 * A function object that forwards a sliding bottom sheet's progress to one AppearanceListener.
 * Invoked with a listener, it passes the captured state's from and to appearances and its percent
 * to onAppearanceSlide, then returns Unit.
 */
package app.bottomsheet;

import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LayoutChangedInvoker extends Lambda implements Function1 {
    public final BottomSheetState state;

    public LayoutChangedInvoker(BottomSheetState bottomSheetState) {
        super(1);
        this.state = bottomSheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        SquireBottomSheetBehavior.AppearanceListener appearanceListener = (SquireBottomSheetBehavior.AppearanceListener) obj;
        Intrinsics.checkNotNullParameter(appearanceListener, "callback");
        // The captured state must be a BottomSheetState.Moving. Any other subtype throws
        // ClassCastException here, at invoke time rather than at construction.
        appearanceListener.onAppearanceSlide(((BottomSheetState.Moving) this.state).from, ((BottomSheetState.Moving) this.state).to, ((BottomSheetState.Moving) this.state).percent);
        return Unit.INSTANCE;
    }
}
