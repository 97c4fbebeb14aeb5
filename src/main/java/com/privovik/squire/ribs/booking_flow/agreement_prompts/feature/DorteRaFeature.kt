/*
 * Steps through a list of agreement prompts. Each button click moves the first pending prompt to
 * the agreed list, and the click on the last prompt also starts a timer whose TimerElapsed effect
 * publishes Accepted. Dismiss publishes Declined without touching state. With an empty list
 * nothing is active, so the button does nothing and Accepted is never published.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature.Effect
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature.News
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature.State
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature.Wish
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Walks the customer through the agreements one at a time: the button agrees to the active
 * prompt; after the last one, and a short pause that lets the last tick show, the feature
 * reports [News.Accepted]. Dismiss reports [News.Declined].
 */
class DorteRaFeature(
    prompts: List<AgreementPrompt>,
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(pending = prompts),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    data class State(
        @JvmField val pending: List<AgreementPrompt>,
        @JvmField val agreed: List<AgreementPrompt> = emptyList(),
    ) {
        /** The prompt the customer is asked now; null once all are agreed. */
        val active: AgreementPrompt?
            get() = pending.firstOrNull()
    }

    sealed class Wish {
        object ButtonClicked : Wish()
        object Dismiss : Wish()
    }

    sealed class Effect {
        data class Agreed(@JvmField val prompt: AgreementPrompt) : Effect()
        object TimerElapsed : Effect()
        object Dismissed : Effect()
    }

    sealed class News {
        object Accepted : News()
        object Declined : News()
    }

    class ActorImpl : (State, Wish) -> ObservableSource<out Effect> {
        override fun invoke(state: State, wish: Wish): ObservableSource<out Effect> = when (wish) {
            is Wish.ButtonClicked -> {
                // When active is null, every prompt is agreed and later clicks emit nothing.
                val active = state.active
                when {
                    active == null -> Observable.empty()
                    // On the last prompt, Agreed is emitted at once and TimerElapsed follows
                    // ACCEPT_DELAY_MS later. Observable.timer emits on the computation scheduler,
                    // so observeOn moves TimerElapsed back to the main thread before it reaches
                    // the feature.
                    state.pending.size == 1 -> Observable.just<Effect>(Effect.Agreed(active)).concatWith(
                        Observable.timer(ACCEPT_DELAY_MS, TimeUnit.MILLISECONDS)
                            .map { Effect.TimerElapsed }
                            .observeOn(AndroidSchedulers.mainThread())
                    )
                    else -> Observable.just(Effect.Agreed(active))
                }
            }
            is Wish.Dismiss -> Observable.just(Effect.Dismissed)
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * List minus removes the first prompt equal to the agreed one. Pending [A, B] becomes [B]
         * with agreed [A], then [] with agreed [A, B].
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.Agreed -> state.copy(pending = state.pending - effect.prompt, agreed = state.agreed + effect.prompt)
            is Effect.TimerElapsed, is Effect.Dismissed -> state
        }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        /**
         * Only the delayed TimerElapsed publishes Accepted, so Accepted comes after the last
         * Agreed has been reduced.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.TimerElapsed -> News.Accepted
            is Effect.Dismissed -> News.Declined
            else -> null
        }
    }

    companion object {
        /**
         * Milliseconds between the last Agreed and TimerElapsed.
         */
        const val ACCEPT_DELAY_MS = 300L
    }
}
