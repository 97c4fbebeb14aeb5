/*
 * Bridges three Android callbacks into coroutine suspension: the end of an Animator, the end of a
 * ViewPropertyAnimator run, and the next layout change of a View. Each entry point builds a
 * cancellable continuation and registers a cancellation action that stops the animation or
 * detaches the listener. It then attaches a one-shot listener that removes itself and resumes the
 * continuation with Unit. The nested Lambda classes are those cancellation actions. The listeners
 * pass a handler from the Await*Handler files to resume, and that handler runs when the
 * continuation was already cancelled as the callback fired.
 */
package app.ui;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimationAwaitKt {
    /**
     * When p() reports COROUTINE_SUSPENDED that marker goes back to the caller. Otherwise Unit.INSTANCE
     * is returned.
     */
    public static final Object awaitAnimationEnd(Animator $this$awaitAnimationEnd, Continuation<? super Unit> $completion) {
        // Wraps the caller's continuation after dispatcher interception, so a later resume goes
        // through the caller's dispatcher.
        CancellableContinuationImpl it = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted($completion), 1);
        CancellableContinuationImpl resumable = it;
        // Links the continuation to the caller's job before anything else, so cancelling that job
        // reaches the action registered next.
        resumable.initCancellability();
        // Registered before the listener, so a cancellation from then on calls Animator.cancel().
        // For a running animator that also fires onAnimationEnd, whose resume then runs its
        // handler instead of delivering Unit.
        resumable.invokeOnCancellation(new CancelAnimatorAction($this$awaitAnimationEnd));
        $this$awaitAnimationEnd.addListener(new AwaitAnimationEndListenerAdapter(resumable));
        Object result = resumable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same suspend pattern for a ViewPropertyAnimator, which holds a single listener: setListener
     * replaces any listener already set on it.
     */
    public static final Object awaitViewPropertyAnimation(ViewPropertyAnimator $this$awaitViewPropertyAnimation, Continuation<? super Unit> $completion) {
        CancellableContinuationImpl it = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted($completion), 1);
        CancellableContinuationImpl resumable = it;
        resumable.initCancellability();
        resumable.invokeOnCancellation(new CancelViewPropertyAnimationAction($this$awaitViewPropertyAnimation));
        AwaitViewPropertyAnimationListenerAdapter adapter = new AwaitViewPropertyAnimationListenerAdapter(resumable);
        // Set before setListener so the adapter can clear the animator's listener from the first
        // callback on.
        adapter.$animator = $this$awaitViewPropertyAnimation;
        $this$awaitViewPropertyAnimation.setListener(adapter);
        Object result = resumable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Suspends until the first onLayoutChange callback after the listener is added.
     */
    public static final Object awaitLayout(View $this$awaitLayout, Continuation<? super Unit> $completion) {
        CancellableContinuationImpl it = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted($completion), 1);
        CancellableContinuationImpl resumable = it;
        resumable.initCancellability();
        // Created before the cancellation action because that action must remove this same
        // listener instance.
        View.OnLayoutChangeListener listener = new AwaitLayoutOnLayoutChangeListener(resumable);
        resumable.invokeOnCancellation(new RemoveLayoutListenerAction($this$awaitLayout, listener));
        $this$awaitLayout.addOnLayoutChangeListener(listener);
        Object result = resumable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancellation action for awaitAnimationEnd; the cause passed in p1 is ignored.
     */
    static final class CancelAnimatorAction extends Lambda implements Function1 {
        final Animator $this_awaitAnimationEnd;

        CancelAnimatorAction(Animator animator) {
            super(1);
            $this_awaitAnimationEnd = animator;
        }

        @Override
        public Object invoke(Object p1) {
            $this_awaitAnimationEnd.cancel();
            return Unit.INSTANCE;
        }
    }

    /**
     * One-shot end listener: removing itself before resuming keeps a later run of the same
     * animator from resuming the continuation a second time.
     */
    static final class AwaitAnimationEndListenerAdapter extends AnimatorListenerAdapter {
        final CancellableContinuation<Unit> $resumable;

        AwaitAnimationEndListenerAdapter(CancellableContinuation<Unit> continuation) {
            $resumable = continuation;
        }

        @Override // android.animation.AnimatorListenerAdapter
        public void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            animation.removeListener(this);
            // The handler runs instead of delivering Unit if the continuation was cancelled before
            // this callback.
            $resumable.resume(Unit.INSTANCE, new AwaitAnimationEndHandler($resumable));
        }
    }

    static final class CancelViewPropertyAnimationAction extends Lambda implements Function1 {
        final ViewPropertyAnimator $this_awaitViewPropertyAnimation;

        CancelViewPropertyAnimationAction(ViewPropertyAnimator viewPropertyAnimator) {
            super(1);
            $this_awaitViewPropertyAnimation = viewPropertyAnimator;
        }

        @Override
        public Object invoke(Object p1) {
            $this_awaitViewPropertyAnimation.cancel();
            return Unit.INSTANCE;
        }
    }

    static final class AwaitViewPropertyAnimationListenerAdapter extends AnimatorListenerAdapter {
        final CancellableContinuation<Unit> $resumable;
        ViewPropertyAnimator $animator;

        AwaitViewPropertyAnimationListenerAdapter(CancellableContinuation<Unit> continuation) {
            $resumable = continuation;
        }

        @Override // android.animation.AnimatorListenerAdapter
        public void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            animation.removeListener(this);
            if ($animator != null) {
                // Clears the ViewPropertyAnimator's listener so later animations started on it do
                // not call this adapter again.
                $animator.setListener(null);
            }
            $resumable.resume(Unit.INSTANCE, new AwaitViewPropertyAnimationHandler($resumable));
        }
    }

    /**
     * Cancellation action for awaitLayout; it detaches the listener so a cancelled await leaves
     * nothing attached to the view.
     */
    static final class RemoveLayoutListenerAction extends Lambda implements Function1 {
        final View $this_awaitLayout;
        final View.OnLayoutChangeListener $this_run;

        RemoveLayoutListenerAction(View view, View.OnLayoutChangeListener onLayoutChangeListener) {
            super(1);
            $this_awaitLayout = view;
            $this_run = onLayoutChangeListener;
        }

        @Override
        public Object invoke(Object p1) {
            $this_awaitLayout.removeOnLayoutChangeListener($this_run);
            return Unit.INSTANCE;
        }
    }

    static final class AwaitLayoutOnLayoutChangeListener implements View.OnLayoutChangeListener {
        final CancellableContinuation<Unit> $resumable;

        AwaitLayoutOnLayoutChangeListener(CancellableContinuation<Unit> continuation) {
            $resumable = continuation;
        }

        @Override // android.view.View.OnLayoutChangeListener
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Removed on the first callback so only one layout change resumes the continuation.
            view.removeOnLayoutChangeListener(this);
            $resumable.resume(Unit.INSTANCE, new AwaitLayoutChangeHandler($resumable));
        }
    }
}
