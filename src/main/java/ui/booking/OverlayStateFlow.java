/*
 * Delegates every MutableSharedFlow call to an inner flow of OverlayState values, casting the
 * untyped emit and tryEmit arguments to OverlayState. Because nothing is replayed or buffered, a
 * new collector sees only states emitted after it subscribes, and getReplayCache stays empty.
 */
package ui.booking;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import java.util.List;

public final class OverlayStateFlow implements MutableSharedFlow {
    /**
     * Created with replay 0, extra buffer 0 and SUSPEND: tryEmit succeeds only when no one
     * collects, and emit waits for all active collectors.
     */
    public final MutableSharedFlow<OverlayState> overlayStates = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    @Override
    public boolean tryEmit(Object obj) {
        OverlayState overlayState = (OverlayState) obj;
        Intrinsics.checkNotNullParameter(overlayState, "value");
        return this.overlayStates.tryEmit(overlayState);
    }

    @Override
    public void resetReplayCache() {
        this.overlayStates.resetReplayCache();
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.overlayStates.collect(flowCollector, continuation);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return this.overlayStates.getSubscriptionCount();
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        OverlayState overlayState = (OverlayState) obj;
        return this.overlayStates.emit(overlayState, continuation);
    }

    @Override
    public List getReplayCache() {
        return this.overlayStates.getReplayCache();
    }
}
