package app.booking.processing;

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing;

import fw.q_2;

import app.state.Builder;
import app.state.ReducerProvider;

import xy.f0_2;

/**
 * Effect that passes output to the parent listener once its reducer runs.
 */
public final class NotifyParentEffect implements ReducerProvider<BookingProcessing.Deps, BookingProcessing.Msg> {
    public final BookingProcessing.Output output;
    public final ReducerProvider<BookingProcessing.Deps, BookingProcessing.Msg> effects;

    public NotifyParentEffect(BookingProcessing.Output output) {
        gw.j_2.e(output, "output");
        this.output = output;
        // The reducer is built once per instance, and every getReducer call reuses it.
        this.effects = new Builder(null, 1, null).idle(new NotifyParentSuspend(output, null));
    }

    @Override
    public q_2<f0_2, BookingProcessing.Deps, yv.d_2<? super az.e_2<? extends BookingProcessing.Msg>>, Object> getReducer() {
        return this.effects.getReducer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotifyParentEffect)) {
            return false;
        } else {
            NotifyParentEffect that = (NotifyParentEffect) other;
            if (!gw.j_2.a(this.output, that.output)) {
                return false;
            }

            return true;
        }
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
