/*
 * Handler that ResumeRunnable passes to resume. It is invoked with the cause when the continuation
 * is already cancelled, and it cancels that continuation again without a cause.
 */
package app.ui;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResumeRunnableHandler extends Lambda implements Function1 {
    public final CancellableContinuation<Unit> $continuation;

    public ResumeRunnableHandler(CancellableContinuation<? super Unit> continuation) {
        super(1);
        this.$continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public Object invoke(Object p1) {
        // The cast and check throw on a null or non-Throwable argument.
        Intrinsics.checkNotNullParameter((Throwable) p1, "it");
        $continuation.cancel(null);
        return Unit.INSTANCE;
    }
}
