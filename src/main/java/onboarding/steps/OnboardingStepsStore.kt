/*
 * Drives a two-step onboarding flow as an MVICore feature. WishHandler turns each wish into zero,
 * one or two effects. EffectReducer folds those effects into State, and ActionMapper turns some
 * effects into Action values that the feature publishes as news. The feature starts on step 1 with
 * both step texts and bootstraps no wishes. Only the step number and the keyboard and save-button
 * flags ever change, and the step only moves between 1 and 2.
 */
package onboarding.steps

import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.internal.operators.observable.ObservableJust
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

/**
 * The arguments fill ActorReducerFeature's slots in order: initial state, bootstrapper, actor,
 * reducer and news publisher, so the Action type plays the role of news.
 */
class OnboardingStepsStore(firstStepText: String, secondStepText: String): ActorReducerFeature<OnboardingStepsStore.Wish, OnboardingStepsStore.Effect, OnboardingStepsStore.State, OnboardingStepsStore.Action>(
    State(texts = arrayOf(firstStepText, secondStepText)),
    EmptyEffectsProvider(),
    WishHandler(),
    EffectReducer(),
    ActionMapper()
) {
    //region State
    data class State(
        @JvmField
        val currentStep: Int = 1,
        @JvmField
        val texts: Array<String> = emptyArray(),
        @JvmField
        val isKeyboardVisible: Boolean = false,
        @JvmField
        val saveButtonEnabled: Boolean = false
    )
    //endregion

    //region Wish
    sealed class Wish {
        object NoOpWish : Wish()
        object HideSecondStepWish : Wish()
        object NextStepWish : Wish()
        data class UpdateKeyboardState(val isVisible: Boolean) : Wish()
        data class UpdateSaveButtonEnabledState(val enabled: Boolean) : Wish()
        /** The wish DispatchingConsumer's merged edit-container case tests for; the steps do nothing on it. */
        object CheckRequiredInformation : Wish()
    }
    //endregion

    //region Effects
    sealed class Effect {
        object HideSecondStepEffect : Effect()
        object MoveToNextStepEffect : Effect()
        object PerformAction : Effect()
        data class UpdateKeyboardState(val isVisible: Boolean) : Effect()
        data class UpdateSaveButtonEnabledState(val enabled: Boolean) : Effect()
    }
    //endregion

    //region Actions
    sealed class Action {
        data class PerformAction(val step: Int) : Action()
        data class ActivateFirstStep(val activate: Boolean) : Action()
        object NoOpAction : Action()
    }
    //endregion

    //region EffectsProvider
    class EmptyEffectsProvider : () -> Observable<Wish> {
        // Shared empty observable instance
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Observable<Wish> = ObservableEmpty.INSTANCE as Observable<Wish>
    }
    //endregion

    //region EffectHandler
    class WishHandler : (State, Wish) -> Observable<out Effect> {
        /**
         * The unchecked casts reuse one shared empty observable for wishes that have no effect, so
         * those wishes change no state and publish nothing.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.NoOpWish -> ObservableEmpty.INSTANCE as Observable<Effect>
            is Wish.CheckRequiredInformation -> ObservableEmpty.INSTANCE as Observable<Effect>
            is Wish.HideSecondStepWish -> {
                // startWith emits PerformAction before HideSecondStepEffect. On step 2 this
                // publishes PerformAction(2) first, then the reducer resets the step to 1 and
                // ActivateFirstStep(true) follows.
                Observable.just<Effect>(Effect.HideSecondStepEffect)
                    .startWith(Effect.PerformAction)
            }
            is Wish.UpdateKeyboardState -> {
                ObservableJust(Effect.UpdateKeyboardState(wish.isVisible))
            }
            is Wish.UpdateSaveButtonEnabledState -> {
                ObservableJust(Effect.UpdateSaveButtonEnabledState(wish.enabled))
            }
            is Wish.NextStepWish -> when {
                // Example: on step 1 this publishes PerformAction(1), then moves to step 2 with
                // ActivateFirstStep(false). On step 2 only PerformAction(2) is published, and the
                // step stays 2.
                state.currentStep < 2 -> {
                    // One wish yields two effects: PerformAction first (for step 1), then the step change.
                    Observable.just<Effect>(Effect.MoveToNextStepEffect)
                        .startWith(Effect.PerformAction)
                }
                else -> Observable.just<Effect>(Effect.PerformAction)
            }
        }
    }
    //endregion

    //region EffectReducer
    class EffectReducer : (State, Effect) -> State {
        /**
         * PerformAction falls through to the else branch and leaves state untouched; it matters
         * only for the news ActionMapper builds from it.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.MoveToNextStepEffect -> {
                // The step is set to a fixed 2 rather than incremented, so repeated effects can
                // never go past the last step.
                state.copy(currentStep = 2)
            }
            is Effect.HideSecondStepEffect -> {
                state.copy(currentStep = 1)
            }
            is Effect.UpdateKeyboardState -> {
                state.copy(isKeyboardVisible = effect.isVisible)
            }
            is Effect.UpdateSaveButtonEnabledState -> {
                state.copy(saveButtonEnabled = effect.enabled)
            }
            else -> state
        }
    }
    //endregion

    //region ActionMapper
    class ActionMapper : (Wish, Effect, State) -> Action? {
        /**
         * Returning null publishes no news, so keyboard and save-button effects change state but
         * tell no outside listener.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): Action? = when (effect) {
            is Effect.PerformAction -> {
                // The reducer leaves currentStep unchanged for this effect, so the reported step
                // is the one current when the wish was handled.
                Action.PerformAction(state.currentStep)
            }
            is Effect.MoveToNextStepEffect -> {
                Action.ActivateFirstStep(false)
            }
            is Effect.HideSecondStepEffect -> {
                Action.ActivateFirstStep(true)
            }
            else -> {
                null
            }
        }
    }
    //endregion
}
