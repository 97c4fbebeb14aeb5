package app.reviewprompt

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.common.network.TestClient
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import com.privovik.squire.data.network.requests.NewCardRequest
import org.junit.Assert.assertTrue
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Date
import android.content.Intent
import android.view.KeyEvent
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
 * The "love it / needs work" prompt, opened on the flow router as InAppReviewHelper opens it. Play's review
 * service is the review library's own FakeReviewManager (a test binding over the app's, recording the review flows it launches).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class ReviewPromptJobTest {
    private val reviewsLaunched = mutableListOf<Activity>()
    private var reviewManagerBound = false // a scope takes test modules once; a test may open the prompt again

    private fun openPrompt(app: RunningApp): Dialog {
        val scope = Toothpick.openScope("com.privovik.squire.android.main.MainActivity")
        if (!reviewManagerBound) scope.installTestModules(object : Module() {
            init {
                bind(ReviewManager::class.java).toInstance(object : FakeReviewManager(app.activity) {
                    override fun launchReviewFlow(activity: Activity, info: ReviewInfo) =
                        super.launchReviewFlow(activity, info).also { reviewsLaunched += activity }
                })
            }
        })
        reviewManagerBound = true
        scope.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName).navigateTo(ReviewPromptScreen(ReviewPromptFragmentCreator))
        app.settle()
        return ShadowDialog.getLatestDialog()
    }

    private fun tap(app: RunningApp, dialog: Dialog, text: String) {
        views(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text == text }.performClick()
        app.settle()
    }

    /**
     * The review prompt and the home card after a booking, from the start: a signed-in customer with one earlier paid Android booking books in the
     * fragment flow with a saved card; the booking goes to home, whose card loads it (by its confirmation code, which
     * answers the customer's other appointments too) and lists both, and the review prompt asks "How do you like the
     * app?" by the default rule (one earlier booking). A first booking asks nothing (BookingV3JobTest's signed-in booking).
     */
    @Test
    fun aBookingGoesOnTheHomeCardAndAsksForAReview() = RunningApp().use { app ->
        val client = TestClient()
        val customerId = client.signIn(app.backend, "alex@example.com")
        val customers = client.retrofit.create(CustomerApi::class.java)
        val saved = customers.createPaymentCard(customerId, NewCardRequest("4242424242424242", 12, 2030, "123", true)).blockingGet()
        val wednesday = LocalDate.now(ZoneId.of("America/New_York")).with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY))
        client.retrofit.create(AppointmentsApi::class.java).createAppointmentAuthorized(NewAppointmentRequest(customerId, null, "barber-jay",
            listOf(mapOf("serviceId" to "svc-cut")), Date.from(wednesday.atTime(11, 0).atZone(ZoneId.of("America/New_York")).toInstant()),
            0, null, saved.id, "Android", null, false, false, false, false)).blockingGet() // paid with the card
        app.signIn(client.tokens.token, customers.getCustomer().blockingGet())
        app.useTheFragmentFlow()
        val time = app.pickATimeWithMarco()
        app.toTheConfirmation()
        app.click("\u2022\u2022\u2022\u2022 4242")
        app.clickBook()
        app.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        app.waitFor("Confirmation code", 30_000)
        app.settle()

        // Home's card (under the flow, which hides home until it closes) loads the booking by its code and shows it; the
        // prompt asks over the flow.
        val code = app.backend.log().firstNotNullOf { Regex("appointment \\S+ \\((\\w+)\\) booked with barber-marco.*").matchEntire(it)?.groupValues?.get(1) }
        assertTrue(app.backend.log().toString(), "GET /v1/brand/brand-squire/appointment/confirmation/$code -> 200" in app.backend.log())
        val card = views(app.activity.findViewById(R.id.rib_appointments)).filterIsInstance<TextView>().map { it.text.toString() }
        val hour = time.replace(":00", "").replace(" AM", "am").replace(" PM", "pm") // the card's "Upcoming: Dec 17, 9am"
        assertTrue(card.toString(), card.any { it.startsWith("Upcoming: ") && it.endsWith(", $hour") })
        // It lists the booking and the earlier one, each once (the lookup's lists leave the found one out).
        assertEquals(2, app.activity.findViewById<RecyclerView>(R.id.list_appointments).adapter!!.itemCount)
        val prompt = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) }
            .filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(prompt.toString(), prompt.containsAll(listOf("How do you like the app?", "Love it", "Needs work")))
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Its X, Back (to the dialog, the focused window) and a finger above the sheet each close the prompt (no throw, no dialog left), and home takes a finger. */
    @Test
    fun theXBackAndATapOutsideCloseThePrompt() = RunningApp().use { app ->
        val closes = listOf<(Dialog) -> Unit>(
            { app.tap(it.findViewById<View>(R.id.close)) },
            { for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) it.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK)) },
            { app.tap(it.window!!.decorView.width / 2f, it.window!!.decorView.height / 4f, it.window!!) })
        for (close in closes) {
            val prompt = openPrompt(app)
            close(prompt)
            app.settle()
            assertFalse(prompt.isShowing)
            assertFalse(app.texts().toString(), "How do you like the app?" in app.texts())
        }
        app.tap("Book") // SoHo's, on home: its barbers
        app.waitFor("Marco Rossi")
        assertTrue(app.texts().toString(), "Marco Rossi" in app.texts())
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
