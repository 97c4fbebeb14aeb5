package app.booking.chooselocation2;

import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation;

@aw.e_2(c = "com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation$Effects$NotifyParent$1", f = "BookingChooseLocation.kt", l = {}, m = "invokeSuspend")
public final class NotifyParentEffectRunner extends aw.i_2 implements fw.q_2 {
    public Object L$0;
    public final LocationSearchEffect $output;

    public NotifyParentEffectRunner(LocationSearchEffect $output2, yv.d_2<? super NotifyParentEffectRunner> $completion) {
        super(3, (yv.d_2) $completion);
        this.$output = $output2;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        BookingChooseLocation.Deps deps = (BookingChooseLocation.Deps) o2;
        yv.d_2 continuation = (yv.d_2) o3;
        // Each invocation works on a new instance holding its own deps, so runs never share L$0.
        NotifyParentEffectRunner notifyParentEffectRunner = new NotifyParentEffectRunner(this.$output, continuation);
        notifyParentEffectRunner.L$0 = deps;
        return notifyParentEffectRunner.invokeSuspend(uv.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ep.b_2.D($result);
        ((BookingChooseLocation.Deps) this.L$0).parentListener.e(this.$output);
        return uv.q_2.a;
    }
}
