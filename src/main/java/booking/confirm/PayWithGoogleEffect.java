/*
 * A stateless effect that, when run, asks the Google Pay service in the dependencies to request a
 * payment. Its reducer comes from a Builder given the main dispatcher, which wraps a
 * PayWithGoogleRun.
 */
package booking.confirm;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function3;

public final class PayWithGoogleEffect implements ReducerProvider<BookingConfirmation.Deps, BookingConfirmation.Event> {
    public static final PayWithGoogleEffect INSTANCE = new PayWithGoogleEffect();
    public final ReducerProvider<BookingConfirmation.Deps, BookingConfirmation.Event> effects;

    public PayWithGoogleEffect() {
        // Unlike the no-argument Builder in NotifyParentEffect, this Builder receives
        // Dispatchers.getMain().
        effects = new Builder(Dispatchers.getMain()).idle(new PayWithGoogleRun(null));
    }

    @Override // app.state.ReducerProvider
    public Function3<CoroutineScope, BookingConfirmation.Deps, Continuation<? super Flow<? extends BookingConfirmation.Event>>, Object> getReducer() {
        return effects.getReducer();
    }
}
