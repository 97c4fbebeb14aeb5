@file:JvmName("AnimationAwaits")

package app.ui

import android.animation.Animator
import android.view.View
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Suspends until this animator ends (or is cancelled); cancelling the caller cancels the animator. */
suspend fun Animator.awaitAnimationEnd() {
    suspendCoroutineUninterceptedOrReturn<Unit> { AnimationAwaitKt.awaitAnimationEnd(this, it) }
}

/** Suspends until this view's next layout pass. */
suspend fun View.awaitLayout() {
    suspendCoroutineUninterceptedOrReturn<Unit> { AnimationAwaitKt.awaitLayout(this, it) }
}
