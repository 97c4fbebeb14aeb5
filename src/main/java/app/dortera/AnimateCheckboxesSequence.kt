/*
 * Crossfades the two images of a dual-image binding in a coroutine. The first image fades out
 * while the second fades in over 450, optionally scaling to 1. Afterwards the second drawable
 * moves into the visible first view and the second is hidden, ready for the next swap.
 */
package app.dortera

import android.view.ViewPropertyAnimator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.awaitViewPropertyAnimation
import app.viewbinding.DualImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal class AnimateCheckboxesSequence(
  private val scope: CoroutineScope,
  private val views: DualImageBinding,
  private val withScale: Boolean
) {

  suspend fun run() {
    // Both animations start before either is awaited, so they play together.
    val firstImageAnimation = scope.async {
      FirstImageFadeAnimation(views).run()
    }
    val secondImageAnimation = scope.async {
      SecondImageFadeAnimation(views, withScale).run()
    }

    firstImageAnimation.await()
    secondImageAnimation.await()
    views.firstImageView.setImageDrawable(views.secondImageView.drawable)
    views.firstImageView.isVisible = true
    // Restoring alpha is needed because the fade just left it at 0.
    views.firstImageView.alpha = 1F
    views.secondImageView.isGone = true

    delay(50)
  }

  private class FirstImageFadeAnimation(private val binding: DualImageBinding) {
    suspend fun run(): ViewPropertyAnimator {
      // The animator is started, handed to awaitViewPropertyAnimation and then returned.
      return binding.firstImageView.animate()
        .alpha(0F)
        .setDuration(450)
        .also { it.start() }
        .also { awaitViewPropertyAnimation(it) }
    }
  }

  private class SecondImageFadeAnimation(private val binding: DualImageBinding, private val withScale: Boolean) {
    suspend fun run(): ViewPropertyAnimator {
      return binding.secondImageView.animate()
        .alpha(1F)
        .also {
          if (withScale) {
            it.scaleX(1F)
            it.scaleY(1F)
          }
        }
        .setDuration(450)
        .also { it.start() }
        .also { awaitViewPropertyAnimation(it) }
    }
  }
}
