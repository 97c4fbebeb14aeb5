/*
 * Wraps a MutableSharedFlow of BookingStep and forwards every MutableSharedFlow operation to it,
 * casting untyped arguments to BookingStep. The inner flow has no replay and no extra buffer, so
 * emitted steps reach only the current collectors and are never stored.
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

public final class BookingStepFlow implements MutableSharedFlow {
    /**
     * With zero replay and zero buffer, tryEmit returns true without delivering when nobody
     * collects and false while anyone collects; emit suspends until every collector takes the
     * value.
     */
    public final MutableSharedFlow<BookingStep> steps = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    @Override
    public boolean tryEmit(Object obj) {
        BookingStep bookingStep = (BookingStep) obj;
        Intrinsics.checkNotNullParameter(bookingStep, "value");
        return this.steps.tryEmit(bookingStep);
    }

    @Override
    public void resetReplayCache() {
        this.steps.resetReplayCache();
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.steps.collect(flowCollector, continuation);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return this.steps.getSubscriptionCount();
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        BookingStep bookingStep = (BookingStep) obj;
        return this.steps.emit(bookingStep, continuation);
    }

    @Override
    public List getReplayCache() {
        return this.steps.getReplayCache();
    }
}
