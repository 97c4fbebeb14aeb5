/*
 * MutableSharedFlow of LocationSearchMode that forwards every call to an inner flow created with
 * no replay, no extra buffer and suspend on overflow. Because nothing is stored, late collectors
 * never see earlier modes.
 */
package app.booking.chooselocation2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class LocationEventChannel implements MutableSharedFlow<LocationSearchMode> {
    /**
     * With zero replay and zero buffer, emit hands each value directly to the current collectors.
     */
    public final MutableSharedFlow<LocationSearchMode> channel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    @Override
    public boolean tryEmit(LocationSearchMode value) {
        LocationSearchMode mode = (LocationSearchMode) value;
        // Rejects null before forwarding. With no buffer, the inner tryEmit can return false in
        // cases where emit would suspend until collectors take the value.
        Intrinsics.checkNotNullParameter(mode, "value");
        return channel.tryEmit(mode);
    }

    @Override
    public Object emit(LocationSearchMode value, Continuation<? super Unit> continuation) {
        LocationSearchMode mode = (LocationSearchMode) value;
        return channel.emit(mode, continuation);
    }

    @Override
    public void resetReplayCache() {
        channel.resetReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return channel.collect(collector, continuation);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return channel.getSubscriptionCount();
    }

    @Override
    public List<LocationSearchMode> getReplayCache() {
        // Empty, since replay is zero.
        return channel.getReplayCache();
    }
}
