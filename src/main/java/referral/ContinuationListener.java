/*
 * Resumes a coroutine continuation with the outcome of a finished Task. The value is true only
 * when the task succeeded and returned Boolean.TRUE, and false otherwise, so failures arrive as
 * false rather than as exceptions.
 */
package referral;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import kotlin.coroutines.Continuation;

public final class ContinuationListener<TResult> implements OnCompleteListener {
    public final Continuation<Boolean> continuation;

    public ContinuationListener(Continuation<? super Boolean> continuation) {
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onComplete(Task task) {
        // getResult is read only after isSuccessful returns true.
        Boolean result =
                task.isSuccessful() &&
                Intrinsics.areEqual(Boolean.TRUE, task.getResult());
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(result);
    }
}
