/*
 * Stateless single-instance function that takes the screen's dependencies and returns their
 * prompts repository.
 */
package app.dortera;

import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DorteRaDepsGetter extends Lambda implements Function1<BookingDorteRa.Deps, Object> {
    public static final DorteRaDepsGetter INSTANCE = new DorteRaDepsGetter();

    public DorteRaDepsGetter() {
        super(1);
    }

    @Override
    public final Object invoke(BookingDorteRa.Deps $this$$receiver) {
        // A null receiver fails here, with an exception naming the parameter, before any field is
        // read.
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.promptsRepository;
    }
}
