/*
 * A stateless one-argument function that takes a BookingLorviDorFlow.Deps and returns its router
 * field. It is shared through the static instance, so callers reuse one object instead of
 * allocating.
 */
package app.booking.lorviDor;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingLorviDorFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LorviDorDepsSelector extends Lambda<Object> implements Function1<BookingLorviDorFlow.Deps, Object> {
    public static final LorviDorDepsSelector instance = new LorviDorDepsSelector();

    public LorviDorDepsSelector() {
        super(1);
    }

    public final Object invoke(BookingLorviDorFlow.Deps deps) {
        // A null deps fails here, before router is read.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.router;
    }
}
