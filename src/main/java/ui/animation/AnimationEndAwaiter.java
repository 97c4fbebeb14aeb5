package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import fw.Function1;

import gw.Intrinsics;
import gw.Lambda;

import stdlib.core.Unit;

import xy.CancellableContinuation;
import xy.CancellableContinuationImpl;

import yv.Continuation;

import zv.CoroutineSingletons;
import zv.d_2;

public final class AnimationEndAwaiter {
    /**
     * Suspends the caller until the Lottie view reports an animation end, then resumes it with
     * Unit.
     */
    public static final Object awaitAnimationEnd(final LottieAnimationView lottieAnimationView, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(d_2.b(continuation), 1);
        final CancellableContinuation cancellableContinuation = continuationImpl;
        continuationImpl.q();
        // Stops the animation when the waiting coroutine is cancelled.
        final class CancelAnimationOnFailure extends Lambda implements Function1 {
            public CancelAnimationOnFailure() {
                super(1);
            }

            @Override
            public Object invoke(Object throwable) {
                lottieAnimationView.c();
                return Unit.a;
            }
        }
        continuationImpl.t(new CancelAnimationOnFailure());
        AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.e(animator, "animation");
                // The listener removes itself, so a later end, such as from a replay, cannot
                // resume the same continuation a second time.
                animator.removeListener(this);
                CancellableContinuation<Unit> pending = cancellableContinuation;
                Unit unit = Unit.a;
                pending.V(unit, new CancelContinuationOnFailure(pending));
            }
        };
        lottieAnimationView.y.d.d.add(endListener);
        Object result = continuationImpl.p();
        // If the coroutine suspended, the marker is passed up; otherwise the wait has already
        // finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }
}
