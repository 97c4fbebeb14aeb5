/*
 * Decides what happens after a booking flow completes: open the review prompt screen, ask the Play
 * review API for a review, or do nothing. The choice depends on the auth state, on the stored
 * prompt state (a prompt flag and a booking counter) and on two config thresholds. handleState
 * stores the incoming state, makes the decision and then resets itself to an empty state.
 * updateState and setState only store the state. ReviewFlowCompleteListener receives this helper
 * when a review flow completes.
 */
package com.privovik.squire.ribs.home_screen.main.review

import com.google.android.play.core.review.ReviewManager

import androidx.fragment.app.FragmentActivity
import com.privovik.entities.Appointment
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.utils.mvu.FlowNavigation
import app.config.ConfigSource
import javax.inject.Inject
import javax.inject.Provider
import app.navigation.factories.ReviewFlowCompleteListener
import app.navigation.factories.ReviewPromptFragmentCreator
import app.reviewprompt.ReviewPromptState
import com.github.terrakok.cicerone.Router
import app.reviewprompt.ReviewPromptScreen

class InAppReviewHelper @Inject constructor(
    val activity: FragmentActivity,
    private val authFeature: AuthorizationFeature,
    private val reviewManagerProvider: Provider<ReviewManager>,
    private val configProvider: ConfigSource,
    @FlowNavigation private val router: Router,
    private val inAppReviewAnalytics: InAppReviewAnalytics,
    private val inAppReviewStore: ReviewPromptState
) {
    /**
     * Holds the latest booking flow state. handleState, updateState and setState replace it, and
     * handleState leaves it as an empty BookingFlowState after it acts.
     */
    @JvmField var state: BookingFlowState = BookingFlowState()

    /** Java callers read and reset the state through these as well as through the field. */
    fun getState(): BookingFlowState = state

    fun setState(newState: BookingFlowState) {
        state = newState
    }

    /** The stored prompt state, for the love-it callback that marks the prompt shown. */
    @JvmField
    val promptState: ReviewPromptState = inAppReviewStore

    /** Keeps [newState] for the next [handleState] without acting on it. */
    fun updateState(newState: BookingFlowState) {
        state = newState
    }

    fun handleState(newState: BookingFlowState) {
        state = newState

        // Nothing happens unless the flow is completed and both the new appointment and the list
        // are set. This is exactly the case in which countPreviousBookings returns a non-null
        // value, which is what lets the !! below hold.
        if (newState.bookingFlowCompleted && newState.newAppointmentsList != null && newState.newAppointment != null) {
            // userAuthed is true when the auth state is LoggedOutState. Both branches below act
            // only when it is false.
            val userAuthed = authFeature
                .state.state is AuthorizationFeature.AuthorizationFeatureState.AuthState.LoggedOutState
            val promptDue = inAppReviewStore.isPromptDue()

            // The prompt screen is considered only when the prompt is not yet due. With a
            // threshold of 3 and no stored counter, 3 previous bookings shows the screen. With a
            // stored counter of 2, 5 previous bookings gives 3, which is not more than 3, so
            // nothing is shown; 6 previous bookings would show it.
            val shouldShowInterstitial = if (!userAuthed && !promptDue) {
                val previous = state.countPreviousBookings() ?: 0
                val count = inAppReviewStore.getCounter()

                val promptNumber =
                    configProvider.getLong("InAppReviewPreviousBookingsCountForInterstitial")

                if (count == null) {
                    previous >= promptNumber
                } else {
                    previous - count > promptNumber
                }
            } else false

            if (shouldShowInterstitial) {
                // Stores the current count of previous bookings as the baseline. Later comparisons
                // measure new bookings from this number.
                inAppReviewStore.setCounter(state.countPreviousBookings()!!)
                router.navigateTo(ReviewPromptScreen(fragmentCreator = ReviewPromptFragmentCreator))
            } else {
                // The direct review is requested only once the prompt is due. For example, a
                // threshold of 2, a counter of 3 and 7 previous bookings give a difference of 4,
                // and 4 % 2 == 0, so a review is requested. coerceAtLeast(1) keeps a config value
                // of zero or less from dividing by zero; with 1, every booking qualifies.
                val didLoveItClick = !userAuthed && promptDue
                val shouldShowInAppReview = if (didLoveItClick) {
                    val previous = state.countPreviousBookings() ?: 0
                    val count = inAppReviewStore.getCounter() ?: 0
                    val promptNumber = configProvider
                        .getLong("InAppReviewPreviousBookingsCountForDirectFlow")
                    val diff = previous - count

                    diff % promptNumber.coerceAtLeast(1L) == 0L
                } else {
                    false
                }
                if (shouldShowInAppReview) {
                    requestReview()
                }
            }
            // Always reset after processing
            handleState(BookingFlowState())
        }
    }

    /**
     * Logs the request event and takes a ReviewManager from the provider. It then starts the
     * review flow and hands that same manager and this helper to the completion listener.
     */
    fun requestReview() {
        inAppReviewAnalytics.trackEvent(InAppReviewAnalytics.ReviewEvent.REQUEST_IN_APP_REVIEW)
        val provider = reviewManagerProvider
            .get()
        provider
            .requestReviewFlow()
            .addOnCompleteListener(ReviewFlowCompleteListener(provider, this))
    }

    data class BookingFlowState(
        val newAppointment: Appointment? = null,
        val bookingFlowCompleted: Boolean = false,
        val newAppointmentsList: List<Appointment>? = null
    ) {
        /**
         * Returns null unless the flow is completed and both the list and the new appointment are
         * set. Otherwise it returns the count of matching appointments, which can be 0.
         */
        fun countPreviousBookings(): Int? {
            return if (
                !bookingFlowCompleted || newAppointmentsList == null || newAppointment == null
            ) {
                null
            } else {
                newAppointmentsList.count {
                    // Paid Android bookings other than the new appointment
                    it.id != newAppointment.id && it.isBookedOnAndroid && it.state.id == "paid"
                }
            }
        }
    }
}
