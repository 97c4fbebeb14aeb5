package app.navigation.factories

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHelper
import timber.log.Timber

/**
 * Once Play has a review flow ready, launches it over the helper's activity; a flow that could not
 * be had is only logged, the customer sees nothing.
 */
class ReviewFlowCompleteListener(
    private val reviewManager: ReviewManager,
    private val helper: InAppReviewHelper
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(helper.activity, task.result)
        } else {
            Timber.w(task.exception, "In-app review flow not available")
        }
    }
}
