package ui.booking;

import az.FlowCollector;
import az.MutableSharedFlow;
import az.SharedFlowKt;
import az.StateFlow;

import kotlin.jvm.internal.Intrinsics;

import yv.Continuation;

/**
 * Typed facade over one shared flow. Every call is forwarded unchanged, and values are cast to
 * OverlayState first, so other types throw ClassCastException.
 */
public final class OverlayStateFlow implements MutableSharedFlow {
    public final MutableSharedFlow<OverlayState> overlayStates = SharedFlowKt.b(0, 0, null, 7);

    @Override
    public boolean c(Object obj) {
        OverlayState overlayState = (OverlayState) obj;
        Intrinsics.checkNotNullParameter(overlayState, "value");
        return this.overlayStates.c(overlayState);
    }

    @Override
    public void b() {
        this.overlayStates.b();
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.overlayStates.collect(flowCollector, continuation);
    }

    @Override
    public StateFlow<Integer> d() {
        return this.overlayStates.d();
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        OverlayState overlayState = (OverlayState) obj;
        return this.overlayStates.emit(overlayState, continuation);
    }
}
