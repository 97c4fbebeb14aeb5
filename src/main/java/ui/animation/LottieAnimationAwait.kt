@file:JvmName("LottieAnimationAwait")

package ui.animation

import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The Kotlin form of [AnimationEndAwaiter.awaitAnimationEnd]: suspends until this Lottie view's
 * animation ends; cancelling the caller cancels the animation.
 */
suspend fun LottieAnimationView.awaitAnimationEnd() {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        AnimationEndAwaiter.awaitAnimationEnd(this, continuation)
    }
}
