/*
 * Runs one focus-change animation as a suspending step. It first waits for an optional earlier
 * job, and, if the agreements container has no width yet, for that container's next pre-draw. It
 * then starts four concurrent children in the given scope: a delayed title change, focus
 * animations for the agreements and action-button containers, and image swaps on two checkboxes.
 * It returns only after all four finish. focusIndex must be non-null when invoked, or the !! calls
 * throw.
 */
package app.dortera

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import app.ui.CancelAction
import app.ui.ResumeRunnable
import app.viewbinding.DualImageBinding
import com.privovik.common.utils.context
import com.privovik.resources.Image
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class FocusedPromptAnimation(
    private val prompt: Job?,
    private val fragment: DorteRaFragment,
    private val title: CharSequence,
    private val focusIndex: Int?,
    private val previousIndex: Int,
    private val images: List<Image>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Joining first keeps this animation from overlapping the earlier one; a null job means no
        // wait.
        prompt?.join()
        // Zero width means the container has not been laid out, so the animations below start only
        // once it is about to be drawn.
        if (fragment.binding.agreements.width == 0) {
            val it: FrameLayout = fragment.binding.agreements
            // Wait until the agreements container is about to be drawn
            suspendCancellableCoroutine<Unit> { continuation ->
                val listener = OneShotPreDrawListener.add(it, ResumeRunnable(continuation))
                continuation.invokeOnCancellation(CancelAction(listener))
            }
        }
        val titleDeferred = scope.async {
            // The title text changes 100 ms after the animations begin.
            delay(100L)
            fragment.binding.title.text = title
        }
        val containerDeferred = scope.async {
            fragment.animateFocusChange(this, fragment.binding.agreements, focusIndex!!, previousIndex)
        }
        val checkboxDeferred = scope.async {
            val checkboxScope: CoroutineScope = this
            val checkboxes: ViewGroup = fragment.binding.checkboxes
            val focused = focusIndex!!
            // Only the newly focused and previous checkboxes change; if both indices are equal,
            // the same child is set up twice, both times as focused.
            val animations = listOf(focused, previousIndex).map { index ->
                val binding = DualImageBinding.bind(checkboxes.getChildAt(index))
                binding.secondImageView.visibility = View.VISIBLE
                // The second image starts transparent, and for the focused checkbox also scaled to
                // zero.
                binding.secondImageView.alpha = 0.0f
                val isFocused = focused == index
                if (isFocused) {
                    binding.secondImageView.scaleX = 0.0f
                    binding.secondImageView.scaleY = 0.0f
                }
                // images is indexed by child position, so it needs entries at both indices.
                binding.secondImageView.setImageDrawable(images[index].toDrawable(binding.context))
                binding.firstImageView.alpha = 1.0f
                // Each checkbox animation is a child of checkboxScope, so awaitAll waits for both.
                checkboxScope.async {
                    CheckboxAnimation(checkboxScope, binding, isFocused).invoke(this)
                }
            }
            animations.awaitAll()
        }
        val buttonsDeferred = scope.async {
            fragment.animateFocusChange(this, fragment.binding.actionButtons, focusIndex!!, previousIndex)
        }
        // join does not rethrow a title failure, while each await rethrows its animation's
        // failure.
        titleDeferred.join()
        containerDeferred.await()
        buttonsDeferred.await()
        checkboxDeferred.await()
    }
}
