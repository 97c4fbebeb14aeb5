/*
 * Converts a State into a ScreenViewModel. The processed and ribViewVisible values pass through
 * unchanged, and only the processing state is derived. A paused screen yields Loading whatever its
 * processing state. Otherwise each processing state is translated, and the environment switcher
 * flag turns both Failed and Ready into Empty(null). The class is a function type, so it can be
 * injected and then called directly as a mapper.
 */
package com.privovik.squire.ribs.root.mapper

import com.privovik.SquireMOTW.R
import com.privovik.resources.Text
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.network.error.RetrofitException
import javax.inject.Inject
import zk.BookingFlowMapViewModel.State
import app.root.ProcessingScreen.ScreenViewModel

internal class StateToViewModel @Inject constructor(
    private val errorDelegate: ErrorDelegate
) : (State) -> ScreenViewModel {

    override fun invoke(state: State): ScreenViewModel {

        val processed = state.processed
        val visible = state.ribViewVisible

        val screenState =
            if (state.screenOnPause) {
                // Pause takes priority over everything else, so even a Failed or Empty processing
                // state is shown as Loading while the screen is paused.
                ScreenViewModel.ProcessingState.Loading
            } else {
                when(val processingState = state.processingState) {
                    is State.ProcessingState.Empty -> ScreenViewModel.ProcessingState.Empty(processingState.firstItemLogoPosition)
                    is State.ProcessingState.Failed -> {
                        // With the environment switcher on, a failure shows no error and becomes
                        // Empty with no logo position.
                        if (state.environmentSwitcherOn) {
                            ScreenViewModel.ProcessingState.Empty(null)
                        } else {

                            // On HTTP 503 the error delegate supplies the message, otherwise a generic one is shown
                            val message = processingState.throwable.let { throwable ->
                                if (throwable is RetrofitException && throwable.response?.code() == 503) {
                                    errorDelegate.resolveText(throwable)
                                } else {
                                    // A non-Retrofit throwable, a missing response or any other
                                    // code lands here; a 500, for example, falls back to
                                    // failed_to_connect through the elvis.
                                    null
                                }
                            } ?: Text.ResText(R.string.failed_to_connect)

                            ScreenViewModel.ProcessingState.Failed(message)
                        }
                    }
                    is State.ProcessingState.Ready -> {
                        // Ready is shown as Loading rather than as content, unless the switcher is
                        // on, in which case it becomes Empty(null) just like Failed.
                        if (!state.environmentSwitcherOn) {
                            ScreenViewModel.ProcessingState.Loading
                        } else {
                            ScreenViewModel.ProcessingState.Empty(null)
                        }
                    }
                    State.ProcessingState.Idle -> ScreenViewModel.ProcessingState.Idle
                }
            }

        return ScreenViewModel(screenState, processed,  visible)
    }
}
