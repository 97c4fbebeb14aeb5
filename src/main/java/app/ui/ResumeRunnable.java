/*
 * Runnable that resumes a suspended continuation with Unit when run; if the continuation was
 * cancelled first, ResumeRunnableHandler runs instead.
 */
package app.ui;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ResumeRunnable implements Runnable {
    public final CancellableContinuation<Unit> $continuation;

    public ResumeRunnable(CancellableContinuation<? super Unit> continuation) {
        this.$continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        $continuation.resume(Unit.INSTANCE, new ResumeRunnableHandler($continuation));
    }
}
