package app.booking.processing;

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing;

import fw.q_2;

@aw.e_2(
        c = "com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing$Effects$NotifyParent$1",
        f = "BookingProcessing.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NotifyParentSuspend extends aw.i_2 implements q_2 {
    public Object deps;
    public final BookingProcessing.Output output;

    public NotifyParentSuspend(BookingProcessing.Output output, yv.d_2<? super NotifyParentSuspend> completion) {
        super(3, (yv.d_2) completion);
        this.output = output;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ep.b_2.D(result);
        ((BookingProcessing.Deps) this.deps).parentListener.onOutput(this.output);
        return uv.q_2.a;
    }

    @Override
    public Object invoke(Object scope, Object depsArg, Object completionArg) {
        BookingProcessing.Deps depsValue = (BookingProcessing.Deps) depsArg;
        yv.d_2 completion = (yv.d_2) completionArg;
        // Works on a fresh copy, so the deps field of this shared instance is never written and
        // the instance can be reused.
        NotifyParentSuspend copy = new NotifyParentSuspend(this.output, completion);
        copy.deps = depsValue;
        uv.q_2 unit = uv.q_2.a;
        ep.b_2.D(unit);
        ((BookingProcessing.Deps) copy.deps).parentListener.onOutput(copy.output);
        return unit;
    }
}
