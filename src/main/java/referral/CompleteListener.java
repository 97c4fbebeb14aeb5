/*
 * Turns a finished Task into a Single result. It always calls onSuccess and never an error: true
 * only for a successful task whose result is Boolean.TRUE, and false otherwise.
 */
package referral;

import com.privovik.squire.data.GooglePayService;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;

import com.google.android.gms.tasks.Task;

public final class CompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final SingleEmitter emitter;

    public CompleteListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(Task task) {
        int requestNone = GooglePayService.REQUEST_NONE;
        // The && skips getResult on a failed task, where it would throw.
        Boolean result = task.isSuccessful() && Intrinsics.areEqual(Boolean.TRUE, task.getResult());
        emitter.onSuccess(result);
    }
}
