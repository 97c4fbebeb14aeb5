/*
 * A function object that tells one AppearanceListener a bottom sheet has settled. Invoked with a
 * listener, it passes the captured state's appearance and stillMoving flag to onAppearanceChanged,
 * then returns Unit.
 */
package app.bottomsheet;

import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StateChangedInvoker extends Lambda implements Function1 {
    public final BottomSheetState state;

    public StateChangedInvoker(BottomSheetState bottomSheetState) {
        super(1);
        this.state = bottomSheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        SquireBottomSheetBehavior.AppearanceListener appearanceListener = (SquireBottomSheetBehavior.AppearanceListener) obj;
        Intrinsics.checkNotNullParameter(appearanceListener, "callback");
        // The captured state must be a BottomSheetState.Idle. Any other subtype throws
        // ClassCastException here, at invoke time rather than at construction.
        appearanceListener.onAppearanceChanged(((BottomSheetState.Idle) this.state).appearance, ((BottomSheetState.Idle) this.state).stillMoving);
        return Unit.INSTANCE;
    }
}
