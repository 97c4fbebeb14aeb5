package referral;

import com.privovik.squire.data.GooglePayService;

import kotlin.jvm.internal.Intrinsics;

import nu.q_2;

import zp.h_2;

public final class CompleteListener implements zp.d_2 {
    public final q_2 emitter;

    public CompleteListener(q_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(h_2 task) {
        int requestNone = GooglePayService.REQUEST_NONE;
        // The result is true only when task.p() holds and j_2.a matches task.l() against TRUE.
        Boolean result = task.p() && Intrinsics.areEqual(Boolean.TRUE, task.l());
        ((bv.a_2.a_3) emitter).b(result);
    }
}
