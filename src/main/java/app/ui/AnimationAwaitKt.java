package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Suspending helpers that resume the caller when an animation ends or when the view next lays out.
 */
public final class AnimationAwaitKt {
    /**
     * When p() reports COROUTINE_SUSPENDED that marker goes back to the caller. Otherwise uv.q_2.a
     * is returned.
     */
    public static final Object awaitAnimationEnd(Animator $this$awaitAnimationEnd, yv.d_2<? super uv.q_2> $completion) {
        xy.m_2 it = new xy.m_2<>(zv.d_2.b($completion), 1);
        xy.m_2 resumable = it;
        resumable.q();
        // Registered before the listener is attached. Invoking this action cancels the animator.
        resumable.t(new CancelAnimatorAction($this$awaitAnimationEnd));
        // Resumes only from onAnimationEnd. A running animator that is cancelled also ends and
        // resumes the caller. An animator that is never started never resumes it.
        $this$awaitAnimationEnd.addListener(new AwaitAnimationEndListenerAdapter(resumable));
        Object result = resumable.p();
        if (result == zv.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return uv.q_2.a;
    }

    public static final Object awaitViewPropertyAnimation(ViewPropertyAnimator $this$awaitViewPropertyAnimation, yv.d_2<? super uv.q_2> $completion) {
        xy.m_2 it = new xy.m_2<>(zv.d_2.b($completion), 1);
        xy.m_2 resumable = it;
        resumable.q();
        resumable.t(new CancelViewPropertyAnimationAction($this$awaitViewPropertyAnimation));
        // setListener replaces any listener already set on this ViewPropertyAnimator.
        $this$awaitViewPropertyAnimation.setListener(new AwaitViewPropertyAnimationListenerAdapter(resumable));
        Object result = resumable.p();
        if (result == zv.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return uv.q_2.a;
    }

    /**
     * Waits for the next layout pass. A view that is already laid out waits until it lays out
     * again.
     */
    public static final Object awaitLayout(View $this$awaitLayout, yv.d_2<? super uv.q_2> $completion) {
        xy.m_2 it = new xy.m_2<>(zv.d_2.b($completion), 1);
        xy.m_2 resumable = it;
        resumable.q();
        View.OnLayoutChangeListener listener = new AwaitLayoutOnLayoutChangeListener(resumable);
        // Invoking this action detaches the layout listener, so a waiter that never sees a layout
        // does not leave it attached.
        resumable.t(new RemoveLayoutListenerAction($this$awaitLayout, listener));
        $this$awaitLayout.addOnLayoutChangeListener(listener);
        Object result = resumable.p();
        if (result == zv.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return uv.q_2.a;
    }

    static final class CancelAnimatorAction extends gw.l_2 implements fw.l_2 {
        final Animator $this_awaitAnimationEnd;

        CancelAnimatorAction(Animator animator) {
            super(1);
            $this_awaitAnimationEnd = animator;
        }

        @Override
        public Object invoke(Object p1) {
            $this_awaitAnimationEnd.cancel();
            return uv.q_2.a;
        }
    }

    static final class AwaitAnimationEndListenerAdapter extends AnimatorListenerAdapter {
        final xy.l_2<uv.q_2> $resumable;

        AwaitAnimationEndListenerAdapter(xy.l_2<uv.q_2> continuation) {
            $resumable = continuation;
        }

        @Override // android.animation.AnimatorListenerAdapter
        public void onAnimationEnd(Animator animation) {
            gw.j_2.e(animation, "animation");
            // Detaching first stops a reused animator from resuming the same continuation again on
            // a later run.
            animation.removeListener(this);
            $resumable.V(uv.q_2.a, new AwaitAnimationEndHandler($resumable));
        }
    }

    static final class CancelViewPropertyAnimationAction extends gw.l_2 implements fw.l_2 {
        final ViewPropertyAnimator $this_awaitViewPropertyAnimation;

        CancelViewPropertyAnimationAction(ViewPropertyAnimator viewPropertyAnimator) {
            super(1);
            $this_awaitViewPropertyAnimation = viewPropertyAnimator;
        }

        @Override
        public Object invoke(Object p1) {
            $this_awaitViewPropertyAnimation.cancel();
            return uv.q_2.a;
        }
    }

    static final class AwaitViewPropertyAnimationListenerAdapter extends AnimatorListenerAdapter {
        final xy.l_2<uv.q_2> $resumable;

        AwaitViewPropertyAnimationListenerAdapter(xy.l_2<uv.q_2> continuation) {
            $resumable = continuation;
        }

        @Override // android.animation.AnimatorListenerAdapter
        public void onAnimationEnd(Animator animation) {
            gw.j_2.e(animation, "animation");
            animation.removeListener(this);
            $resumable.V(uv.q_2.a, new AwaitViewPropertyAnimationHandler($resumable));
        }
    }

    static final class RemoveLayoutListenerAction extends gw.l_2 implements fw.l_2 {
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
            return uv.q_2.a;
        }
    }

    static final class AwaitLayoutOnLayoutChangeListener implements View.OnLayoutChangeListener {
        final xy.l_2<uv.q_2> $resumable;

        AwaitLayoutOnLayoutChangeListener(xy.l_2<uv.q_2> continuation) {
            $resumable = continuation;
        }

        @Override // android.view.View.OnLayoutChangeListener
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            gw.j_2.e(view, "view");
            // One-shot: removed on the first layout change, so later layouts never reach a
            // finished continuation.
            view.removeOnLayoutChangeListener(this);
            $resumable.V(uv.q_2.a, new AwaitLayoutChangeHandler($resumable));
        }
    }
}
