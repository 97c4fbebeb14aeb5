/*
 * Builds an effect that emits a fixed booking step into the steps of the flow taken from the
 * dependencies; getReducer delegates to that builder-made effect.
 */
package app.booking.mappers

import ui.booking.BookingStep
import ui.booking.BookingStepFlow
import app.state.Builder
import app.state.idle
import app.state.ReducerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Both constructor values are captured once, so each instance always emits the same step.
 */
class UpdateCurrentScreenEffect<Deps, Msg>(
    currentScreen: BookingStep,
    inputProvider: (Deps) -> BookingStepFlow
): ReducerProvider<Deps, Msg> {

    // Runs on the main dispatcher
    private val effect: ReducerProvider<Deps, Msg> = Builder(Dispatchers.Main).idle { _, input ->
        inputProvider(input).steps.emit(currentScreen)
    }

    override fun getReducer() = effect.getReducer()
}
