package booking.ui

import app.rib.Router
import app.rx.Observable2
import app.relay.Relay
import onboarding.steps.OnboardingStepsStore

interface SaveButton {

    val router: Router<*, *>
    /**
     * The in-projection lets any Relay that accepts a supertype of OnboardingStepsStore.Action be
     * used here.
     */
    val events: Relay<in OnboardingStepsStore.Action>
    val title: String
    val subtitle: String
    val state: Observable2<Action>
    val fallbackRouter: Router<*, *>

    sealed class Action {
        object Reset : Action()
        data class SaveButtonEnabled(
            val enabled: Boolean
        ) : Action()
    }
}
