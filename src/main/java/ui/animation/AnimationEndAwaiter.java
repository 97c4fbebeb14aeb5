/*
 * Suspends a coroutine until a Lottie animation ends. It creates a cancellable continuation, and
 * cancelling that continuation cancels the animation. An end listener resumes the continuation
 * with Unit. The method returns COROUTINE_SUSPENDED while waiting, or Unit when getResult reports
 * no suspension.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AnimationEndAwaiter {
    public static final Object awaitAnimationEnd(final LottieAnimationView lottieAnimationView, Continuation<? super Unit> continuation) {
        // Intercepting the caller's continuation makes the resumption go through the caller's
        // dispatcher.
        CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuation cancellableContinuation = continuationImpl;
        // Must run before getResult so that cancellation of the parent job reaches this
        // continuation.
        continuationImpl.initCancellability();
        // Stops the animation when the waiting coroutine is cancelled.
        final class CancelAnimationOnFailure extends Lambda implements Function1 {
            public CancelAnimationOnFailure() {
                super(1);
            }

            @Override
            public Object invoke(Object throwable) {
                lottieAnimationView.cancelAnimation();
                return Unit.INSTANCE;
            }
        }
        continuationImpl.invokeOnCancellation(new CancelAnimationOnFailure());
        AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
                // The listener removes itself first, so a later end of the same animation cannot
                // resume the continuation a second time, which would throw.
                animator.removeListener(this);
                CancellableContinuation<Unit> pending = cancellableContinuation;
                Unit unit = Unit.INSTANCE;
                // The second argument runs if the continuation is cancelled before the resumed
                // value is delivered.
                pending.resume(unit, new CancelContinuationOnFailure(pending));
            }
        };
        lottieAnimationView.addAnimatorListener(endListener);
        Object result = continuationImpl.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
