package booking.ui

import com.badoo.ribs.core.Router
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import onboarding.steps.OnboardingStepsStore

interface SaveButton {

    val router: Router<*>
    /**
     * The in-projection lets any Relay that accepts a supertype of OnboardingStepsStore.Action be
     * used here.
     */
    val events: Consumer<in OnboardingStepsStore.Action>
    val title: String
    val subtitle: String
    val state: ObservableSource<Action>
    val fallbackRouter: Router<*>

    sealed class Action {
        object Reset : Action()
        data class SaveButtonEnabled(
            val enabled: Boolean
        ) : Action()
    }
}
