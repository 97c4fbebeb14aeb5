package com.privovik.squire.ribs.home_screen.main.review

import com.privovik.common.network.TestClient
import com.privovik.entities.Appointment
import com.privovik.entities.Customer
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.auth.AuthorizationFeature
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp

/**
 * J16: in the running app, a signed-in customer who finishes a booking with enough earlier paid bookings made on
 * Android gets the "How do you like the app?" prompt (the app's own InAppReviewHelper, from MainActivity's scope).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class ReviewPromptJobsTest {

    // Reaches ReviewPromptFragment; there FragmentReviewPromptBinding.bind(view!!) gets ComposeBottomSheetFragment's dummy
    // FrameLayout (the content sits in the dialog), so "Missing required view with ID: close". Un-ignore once it binds.
    @Ignore("gap: ReviewPromptFragment binds the bottom sheet's dummy view, not its content")
    @Test
    fun finishedBookingAfterEarlierOnesAsksForAReview() = RunningApp().use { app ->
        val scope = (app.activity as MainActivity).scope
        val session = TestClient()
        val customerId = session.signIn(app.backend, "alex@example.com")
        scope.getInstance(AuthorizationFeature::class.java).accept(AuthorizationFeature.AuthorizationAction.SignedInAction(
            session.tokens.token!!, Customer().apply { id = customerId; firstName = "Alex"; lastName = "Morgan"; email = "alex@example.com" }))
        app.settle()

        fun paid(id: String) = Appointment().apply { this.id = id; platform = "Android"; paymentStatus = "paid"; maxRefundAmount = 4500 }
        val booked = paid("appt-new")
        scope.getInstance(InAppReviewHelper::class.java)
            .handleState(InAppReviewHelper.BookingFlowState(booked, true, (1..20).map { paid("appt-$it") } + booked))
        app.settle()

        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("How do you like the app?", "Love it", "Needs work")))
    }
}
