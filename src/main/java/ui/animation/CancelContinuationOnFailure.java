package ui.animation;

import fw.Function1;

import gw.Intrinsics;
import gw.Lambda;

import stdlib.core.Unit;

import xy.CancellableContinuation;

/**
 * Failure callback given along with the Unit resume in AnimationEndAwaiter. The throwable is not
 * used; only the held continuation is acted on.
 */
public final class CancelContinuationOnFailure extends Lambda implements Function1 {
    public final CancellableContinuation<Unit> continuation;

    public CancelContinuationOnFailure(CancellableContinuation<? super Unit> continuation) {
        super(1);
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.e((Throwable) obj, "it");
        CancellableContinuation.DefaultImpls.a(this.continuation, null, 1, null);
        return Unit.a;
    }
}
