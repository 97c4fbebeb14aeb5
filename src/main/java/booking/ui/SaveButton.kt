package booking.ui

import com.badoo.ribs.core.builder.SimpleBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import onboarding.steps.OnboardingStepsStore

interface SaveButton {

    val firstStepBuilder: SimpleBuilder<*, *>
    /**
     * The in-projection lets any Relay that accepts a supertype of OnboardingStepsStore.Action be
     * used here.
     */
    val events: Consumer<in OnboardingStepsStore.Action>
    val title: String
    val subtitle: String
    val state: ObservableSource<State>
    val secondStepBuilder: SimpleBuilder<*, *>

    /** What the steps tell the save button: a step's verification state, or one of the actions below. */
    sealed class State {
        /** [state] is the verification step's state, as that step reports it. */
        data class Verified<S>(val state: S) : State()
    }

    sealed class Action : State() {
        object Reset : Action()
        data class SaveButtonEnabled(
            val enabled: Boolean
        ) : Action()
        /** The last step is done: the edit can be saved. */
        object Finished : Action()
        /** The user asked to recover a forgotten password. */
        object Forgot : Action()
    }
}
