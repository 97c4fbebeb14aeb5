/*
 * Describes the effect of passing a thank-you screen output up to the parent listener. The
 * constructor wraps a NotifyParentLambda for the output in a reducer from Builder().idle, and
 * getReducer returns that reducer's function. equals, hashCode and toString depend on the output
 * alone.
 */
package booking.thankyou;

import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class NotifyParentEffect implements ReducerProvider<BookingThankYou.Deps, BookingThankYou.Msg> {
    public final BookingThankYou.Output output;
    /**
     * Built once per instance and left out of equals and hashCode, so two effects with equal
     * outputs compare equal.
     */
    public final ReducerProvider<BookingThankYou.Deps, BookingThankYou.Msg> effectFlow;
    public NotifyParentEffect(BookingThankYou.Output output) 
    {
        super();
        Intrinsics.checkNotNullParameter(output, "output");
        this.output = output;
        // Created with a null continuation; the lambda's invoke makes a new copy with the real
        // one.
        NotifyParentLambda executionChain = new NotifyParentLambda(output, null);
        this.effectFlow = new Builder().idle(executionChain);
    }

    @Override
    public Function3<CoroutineScope, BookingThankYou.Deps, Continuation<? super Flow<? extends BookingThankYou.Msg>>, Object> getReducer() {
        return  this.effectFlow.getReducer();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NotifyParentEffect)) {
            return false;
        }
        NotifyParentEffect another = (NotifyParentEffect)o;
        if (!Intrinsics.areEqual(this.output, another.output)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.output.hashCode();
    }


    @Override
    public String toString() {
        return "NotifyParent(output=" + this.output + ")";
    }
    
}
