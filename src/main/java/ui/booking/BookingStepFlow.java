package ui.booking;

import az.FlowCollector;
import az.MutableSharedFlow;
import az.SharedFlowKt;
import az.StateFlow;

import kotlin.jvm.internal.Intrinsics;

import yv.Continuation;

/**
 * Typed facade over one shared flow. Every call is forwarded, and values are cast to BookingStep
 * first, so other types throw ClassCastException.
 */
public final class BookingStepFlow implements MutableSharedFlow {
    public final MutableSharedFlow<BookingStep> steps = SharedFlowKt.b(0, 0, null, 7);

    @Override
    public boolean c(Object obj) {
        BookingStep bookingStep = (BookingStep) obj;
        Intrinsics.checkNotNullParameter(bookingStep, "value");
        return this.steps.c(bookingStep);
    }

    @Override
    public void b() {
        this.steps.b();
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.steps.collect(flowCollector, continuation);
    }

    @Override
    public StateFlow<Integer> d() {
        return this.steps.d();
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        BookingStep bookingStep = (BookingStep) obj;
        return this.steps.emit(bookingStep, continuation);
    }
}
