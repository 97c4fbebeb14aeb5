package app.booking.chooselocation2;

/**
 * Forwards every call to the inner channel. c and emit cast their argument, so a value that is not
 * a LocationSearchMode throws ClassCastException.
 */
public final class LocationEventChannel implements az.o0_2 {
    public final az.o0_2<LocationSearchMode> channel = az.v0_2.b(0, 0, null, 7);

    @Override
    public boolean c(Object value) {
        LocationSearchMode mode = (LocationSearchMode) value;
        gw.j_2.e(mode, "value");
        return channel.c(mode);
    }

    @Override
    public Object emit(Object value, yv.d_2 continuation) {
        LocationSearchMode mode = (LocationSearchMode) value;
        return channel.emit(mode, continuation);
    }

    @Override
    public void b() {
        channel.b();
    }

    @Override
    public Object collect(az.f_2 collector, yv.d_2 continuation) {
        return channel.collect(collector, continuation);
    }

    @Override
    public az.c1_2<Integer> d() {
        return channel.d();
    }
}
