package app.booking.chooselocation2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards every call to the inner channel. c and emit cast their argument, so a value that is not
 * a LocationSearchMode throws ClassCastException.
 */
public final class LocationEventChannel implements az.o0_2 {
    public final az.o0_2<LocationSearchMode> channel = az.v0_2.b(0, 0, null, 7);

    @Override
    public boolean c(Object value) {
        LocationSearchMode mode = (LocationSearchMode) value;
        Intrinsics.checkNotNullParameter(mode, "value");
        return channel.c(mode);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        LocationSearchMode mode = (LocationSearchMode) value;
        return channel.emit(mode, continuation);
    }

    @Override
    public void b() {
        channel.b();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return channel.collect(collector, continuation);
    }

    @Override
    public az.c1_2<Integer> d() {
        return channel.d();
    }
}
