/*
 * Callback that takes a Throwable, cancels the held continuation with no cause and returns Unit.
 * AnimationEndAwaiter passes it to resume as the handler for a cancelled resume.
 */
package ui.animation;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class CancelContinuationOnFailure extends Lambda implements Function1 {
    public final CancellableContinuation<Unit> continuation;

    public CancelContinuationOnFailure(CancellableContinuation<? super Unit> continuation) {
        super(1);
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument throws before the cancellation happens.
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        this.continuation.cancel(null);
        return Unit.INSTANCE;
    }
}
