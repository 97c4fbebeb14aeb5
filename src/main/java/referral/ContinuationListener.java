package referral;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;

public final class ContinuationListener<TResult> implements zp.d_2 {
    public final yv.d_2<Boolean> continuation;

    public ContinuationListener(yv.d_2<? super Boolean> continuation) {
        this.continuation = (yv.d_2<Boolean>) continuation;
    }

    @Override
    public final void onComplete(Task task) {
        // This is the same test as CompleteListener. The continuation is always resumed with this
        // value, never with a failure.
        Boolean result =
                task.p() &&
                Intrinsics.areEqual(Boolean.TRUE, task.l());
        uv.l_2.a_2 companion = uv.l_2.d;
        continuation.resumeWith(result);
    }
}
