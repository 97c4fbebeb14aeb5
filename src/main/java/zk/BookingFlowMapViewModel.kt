/*
 * Runs the booking map screen as a single feature. Each incoming wish goes to WishHandler, which
 * turns it into an Effect. EffectReducer folds that effect into a new immutable State, and
 * OutputMapper maps the wish, effect and state to an optional Output. The bootstrap stream is
 * empty and State starts from its defaults, so every change comes from a wish sent from outside.
 * Only the visibility-change wish is delayed and switched to the main thread; every other wish
 * becomes its effect at once.
 */
package zk

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.android.schedulers.AndroidSchedulers

import android.graphics.Point
import com.privovik.squire.data.network.error.RetrofitException
import com.privovik.squire.ribs.booking_flow.tools.MapViewInitializer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import zk.BookingFlowMapViewModel.Effect
import zk.BookingFlowMapViewModel.EffectReducer
import zk.BookingFlowMapViewModel.EmptyStream
import zk.BookingFlowMapViewModel.Output
import zk.BookingFlowMapViewModel.OutputMapper
import zk.BookingFlowMapViewModel.State
import zk.BookingFlowMapViewModel.State.ProcessingState
import zk.BookingFlowMapViewModel.Wish
import zk.BookingFlowMapViewModel.Wish.*
import zk.BookingFlowMapViewModel.WishHandler

/**
 * The feature constructor takes, in order, the initial state, the bootstrap stream, the actor, the
 * reducer and the output mapper; the map view initializer is passed only to the actor.
 */
class BookingFlowMapViewModel(mapViewInitializer: MapViewInitializer) : ActorReducerFeature<Wish, Effect, State, Output>(
    State(),
    EmptyStream(),
    WishHandler(mapViewInitializer),
    EffectReducer(),
    OutputMapper()
) {

    /**
     * With the defaults, the screen is idle, nothing is processed, the environment switcher is
     * off, the screen is not paused and the view is visible.
     */
    data class State(
        val processingState: ProcessingState = ProcessingState.Idle,
        val processed: Boolean = false,
        val environmentSwitcherOn: Boolean = false,
        val screenOnPause: Boolean = false,
        val ribViewVisible: Boolean = true
    ) {

        /**
         * The reducer sets Ready for Load, Loading and Reload, Empty for NoResults and
         * LoadedWithLocation, and Failed for most LoadFailed wishes.
         */
        sealed class ProcessingState {

            object Idle : ProcessingState()

            object Ready : ProcessingState()

            /**
             * Empty covers both a plain no-results case, where the point is null, and a load that
             * reports the first item's logo position.
             */
            data class Empty(
                val firstItemLogoPosition: Point?
            ) : ProcessingState()

            data class Failed(
                val throwable: Throwable?
            ) : ProcessingState()
        }
    }

    sealed class Wish {

        object Load : Wish()

        object Loading : Wish()

        object Reload : Wish()

        object Dismiss : Wish()

        object Refresh : Wish()

        object NoResults : Wish()

        object Ignore : Wish()

        data class LoadedWithLocation(
            val firstItemLogoPosition: Point?
        ) : Wish()

        data class LoadFailed(
            val throwable: Throwable?
        ) : Wish()

        data class Fs3BookingFlowVisibilityChanged(
            val bookingFlowVisible: Boolean
        ) : Wish()

        object Processed : Wish()

        object EnvironmentSwitcherShown : Wish()

        object PauseScreen : Wish()
    }

    sealed class Effect {

        data class Execute(
            val wish: Wish
        ) : Effect()

        object NoOp : Effect()
    }

    sealed class Output {

        object NoOutput : Output()
    }

    /**
     * Completes at once without emitting, so the feature starts with no wishes of its own.
     */
    class EmptyStream : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            @Suppress("UNCHECKED_CAST")
            return Observable.empty<Wish>()
        }
    }
    class WishHandler(
        mapViewInitializer: MapViewInitializer
    ) : (State, Wish) -> Observable<out Effect> {
        /**
         * Each branch returns exactly one effect. Ignore becomes NoOp, and every other wish is
         * wrapped unchanged in Execute.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Dismiss -> {
                    Observable.just(Effect.Execute(wish))
                }

                is Refresh -> {
                    Observable.just(Effect.Execute(wish))
                }

                Ignore -> {
                    Observable.just(Effect.NoOp)
                }

                is Fs3BookingFlowVisibilityChanged -> {
                    // Showing the booking flow waits 500 ms before the effect reaches the reducer,
                    // and hiding it waits 0 ms. For example, a wish with true lands half a second
                    // later.
                    val waitAndShowMarkerDelay = when {
                        wish.bookingFlowVisible -> 500L
                        else -> 0L
                    }
                    // RxJava's delay emits on the computation scheduler by default, so observeOn
                    // moves the effect back to the Android main thread before it is reduced.
                    Observable.just(Effect.Execute(wish))
                        .delay(waitAndShowMarkerDelay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                }

                is Load -> {
                    Observable.just(Effect.Execute(wish))
                }

                else -> {
                    Observable.just(Effect.Execute(wish))
                }
            }
        }
    }

    class EffectReducer : (State, Effect) -> State {
        /**
         * A pure fold: NoOp returns the same state, and each Execute copies the state with only
         * the fields that its wish changes.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            Effect.NoOp -> {
                state
            }

            is Effect.Execute -> {
                when (val wish = effect.wish) {
                    Load -> {
                        state.copy(
                            processingState = ProcessingState.Ready
                        )
                    }

                    NoResults -> {
                        state.copy(
                            processingState = ProcessingState.Empty(firstItemLogoPosition = null)
                        )
                    }

                    is LoadedWithLocation -> {
                        state.copy(
                            processingState = ProcessingState.Empty(firstItemLogoPosition = wish.firstItemLogoPosition)
                        )
                    }

                    is LoadFailed -> {
                        // Failed keeps the throwable as given, so it may hold null.
                        val nextState = when (val throwable = wish.throwable) {
                            is RetrofitException -> {
                                // A RetrofitException with no response gives a null code here,
                                // which falls to the else branch and still produces Failed.
                                when (throwable.response?.code()) {
                                    // Unauthorized responses leave the state unchanged
                                    401 -> {
                                        state
                                    }

                                    else -> {
                                        state.copy(
                                            processingState = ProcessingState.Failed(throwable)
                                        )
                                    }
                                }
                            }

                            else -> {
                                state.copy(
                                    processingState = ProcessingState.Failed(throwable)
                                )
                            }
                        }
                        nextState
                    }

                    // Loading gives the same state change as Load.
                    Loading -> {
                        state.copy(
                            processingState = ProcessingState.Ready
                        )
                    }

                    Processed -> {
                        state.copy(
                            processed = true
                        )
                    }

                    // Besides moving back to Ready, this clears processed, so a later Processed
                    // wish marks it again.
                    Reload -> {
                        state.copy(
                            processingState = ProcessingState.Ready,
                            processed = false
                        )
                    }

                    // Showing the environment switcher also unpauses the screen.
                    EnvironmentSwitcherShown -> {
                        state.copy(
                            environmentSwitcherOn = true,
                            screenOnPause = false
                        )
                    }

                    // Dismiss turns off both the switcher and the pause flag.
                    Dismiss -> {
                        state.copy(
                            environmentSwitcherOn = false,
                            screenOnPause = false
                        )
                    }

                    PauseScreen -> {
                        state.copy(
                            screenOnPause = true
                        )
                    }

                    is Fs3BookingFlowVisibilityChanged -> {
                        // The map view is visible only while the booking flow is hidden. For
                        // example, bookingFlowVisible true gives ribViewVisible false.
                        state.copy(
                            ribViewVisible = wish.bookingFlowVisible.not()
                        )
                    }

                    // Refresh only clears the pause flag and leaves the processing state as it is.
                    Refresh -> state.copy(screenOnPause = false)
                    Ignore -> state
                }
            }
        }
    }

    class OutputMapper : (Wish, Effect, State) -> Output? {
        /**
         * A NoOp effect publishes NoOutput, while every Execute effect returns null, so nothing is
         * published for it.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): Output? {
            return when (effect) {
                Effect.NoOp -> Output.NoOutput
                is Effect.Execute -> {
                    null
                }
            }
        }
    }
}
