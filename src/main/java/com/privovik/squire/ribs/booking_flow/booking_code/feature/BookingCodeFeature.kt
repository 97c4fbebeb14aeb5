package com.privovik.squire.ribs.booking_flow.booking_code.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Barber
import com.privovik.squire.data.network.responses.BarberAccessRequest
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature.Effect
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature.Event
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature.News
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature.State
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Unlocks a private barber with the passcode the customer types: Submit checks the code with the
 * backend; a valid code unlocks the barber and reports it, a wrong one shows the error state.
 */
class BookingCodeFeature(
    barber: Barber,
    barberRepository: BarberRepository,
) : ActorReducerFeature<Event, Effect, State, News>(
    initialState = State(item = barber),
    actor = ActorImpl(barberRepository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * [state] is where the check stands; [isPresent] is true while a code is typed, so only then
     * can it be submitted.
     */
    data class State(
        @JvmField val item: Barber,
        @JvmField val state: Status = Status.Idle,
        @JvmField val code: String = "",
        @JvmField val isPresent: Boolean = false,
    ) {
        /** Declared in the order the screen reads their ordinals: 0 idle .. 3 error. */
        enum class Status { Idle, Processing, Unlocked, Error }
    }

    sealed class Event {
        data class CodeChanged(val code: String) : Event()
        object Submit : Event()
        object Dismiss : Event()
    }

    sealed class Effect {
        data class CodeChanged(val code: String) : Effect()
        data class StatusChanged(val status: State.Status) : Effect()
        data class ErrorReceived(val kind: Kinds.ErrorKind) : Effect()
        object Dismissed : Effect()
    }

    sealed class News {
        /** The screen was closed without unlocking. */
        object Empty : News()

        /** The barber was unlocked. */
        data class Update(@JvmField val content: Barber) : News()

        /** The check could not be made. */
        data class Failed(val kind: Kinds.ErrorKind) : News()
    }

    object Kinds {
        enum class ErrorKind { Error }
    }

    class ActorImpl(
        private val barberRepository: BarberRepository,
    ) : (State, Event) -> ObservableSource<out Effect> {
        override fun invoke(state: State, event: Event): ObservableSource<out Effect> = when (event) {
            is Event.CodeChanged -> Observable.just(Effect.CodeChanged(event.code))
            is Event.Dismiss -> Observable.just(Effect.Dismissed)
            is Event.Submit ->
                if (!state.isPresent || state.state == State.Status.Processing || state.state == State.Status.Unlocked) {
                    Observable.empty()
                } else {
                    barberRepository.api.checkBarberAccessCode(state.item.id, BarberAccessRequest(state.code))
                        .toObservable()
                        .map<Effect> {
                            Effect.StatusChanged(if (it.passcode.valid) State.Status.Unlocked else State.Status.Error)
                        }
                        .onErrorReturn {
                            Timber.e(it)
                            Effect.ErrorReceived(Kinds.ErrorKind.Error)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Effect.StatusChanged(State.Status.Processing))
                }
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            // Typing again after a wrong code leaves the error state.
            is Effect.CodeChanged -> state.copy(
                code = effect.code,
                isPresent = effect.code.isNotBlank(),
                state = if (state.state == State.Status.Error) State.Status.Idle else state.state,
            )
            is Effect.StatusChanged -> state.copy(state = effect.status)
            is Effect.ErrorReceived -> state.copy(state = State.Status.Error)
            is Effect.Dismissed -> state
        }
    }

    class NewsPublisherImpl : (Event, Effect, State) -> News? {
        override fun invoke(event: Event, effect: Effect, state: State): News? = when {
            effect is Effect.StatusChanged && effect.status == State.Status.Unlocked -> News.Update(state.item)
            effect is Effect.ErrorReceived -> News.Failed(effect.kind)
            effect is Effect.Dismissed -> News.Empty
            else -> null
        }
    }
}
