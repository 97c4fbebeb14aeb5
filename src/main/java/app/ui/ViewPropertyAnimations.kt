package app.ui

import android.view.ViewPropertyAnimator
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspends until the animation of [animator] ends (Kotlin entry to
 * AnimationAwaitKt.awaitViewPropertyAnimation, which cancels the animation with the coroutine).
 */
suspend fun awaitViewPropertyAnimation(animator: ViewPropertyAnimator) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        AnimationAwaitKt.awaitViewPropertyAnimation(animator, continuation)
    }
}

/** Suspends until [animator] ends (Kotlin entry to AnimationAwaitKt.awaitAnimationEnd). */
suspend fun awaitAnimationEnd(animator: android.animation.Animator) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        AnimationAwaitKt.awaitAnimationEnd(animator, continuation)
    }
}

/** Suspends until the animation of this animator ends; see [awaitViewPropertyAnimation]. */
@JvmName("awaitEndOf")
suspend fun ViewPropertyAnimator.awaitViewPropertyAnimation() = awaitViewPropertyAnimation(this)
