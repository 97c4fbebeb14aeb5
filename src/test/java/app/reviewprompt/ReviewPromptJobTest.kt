package app.reviewprompt

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.factories.ReviewPromptFragmentCreator
import com.github.terrakok.cicerone.Router
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.utils.mvu.FlowNavigation
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.RunningApp
import toothpick.Toothpick
import toothpick.config.Module

/**
 * J16: the "love it / needs work" prompt, opened on the flow router as InAppReviewHelper opens it. Play's review
 * service is the review library's own FakeReviewManager (a test binding over the app's, recording the review flows it launches).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class ReviewPromptJobTest {
    private val reviewsLaunched = mutableListOf<Activity>()

    private fun openPrompt(app: RunningApp): Dialog {
        val scope = Toothpick.openScope("com.privovik.squire.android.main.MainActivity")
        scope.installTestModules(object : Module() {
            init {
                bind(ReviewManager::class.java).toInstance(object : FakeReviewManager(app.activity) {
                    override fun launchReviewFlow(activity: Activity, info: ReviewInfo) =
                        super.launchReviewFlow(activity, info).also { reviewsLaunched += activity }
                })
            }
        })
        scope.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName).navigateTo(ReviewPromptScreen(ReviewPromptFragmentCreator))
        app.settle()
        return ShadowDialog.getLatestDialog()
    }

    private fun tap(app: RunningApp, dialog: Dialog, text: String) {
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        views(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text == text }.performClick()
        app.settle()
    }

    @Test
    fun loveItOpensTheInAppReview() = RunningApp().use { app ->
        val prompt = openPrompt(app)

        tap(app, prompt, "Love it")

        assertEquals(listOf(app.activity), reviewsLaunched)
        assertFalse(prompt.isShowing)
    }

    @Test
    fun needsWorkOpensAFeedbackEmail() = RunningApp().use { app ->
        val prompt = openPrompt(app)

        tap(app, prompt, "Needs work")

        val email = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, email.action)
        assertArrayEquals(arrayOf("support@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Feedback about the app", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(emptyList<Activity>(), reviewsLaunched)
        assertFalse(prompt.isShowing)
    }
}
