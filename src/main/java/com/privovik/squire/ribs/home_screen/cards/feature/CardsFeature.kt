/*
 * Keeps the customer's saved payment cards as an MVICore actor-reducer feature. On creation the
 * bootstrapper sends Load. The Actor turns wishes into effects, loading on the io scheduler and
 * delivering on the main thread. ReducerImpl folds each effect into an immutable State.
 * NewsPublisherImpl reports dismissal and errors. The guest flag is read once from the auth
 * feature at construction; no effect changes it afterwards.
 */
package com.privovik.squire.ribs.home_screen.cards.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.PaymentCard
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState.AuthState
import com.privovik.squire.data.repositories.CustomerRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The saved payment cards: loaded at start (cached ones first, then the server's), the default card
 * preselected; the customer selects a card, and a card added on the add-card screen joins the list.
 */
class CardsFeature @Inject constructor(
    customerRepository: CustomerRepository,
    authFeature: AuthorizationFeature
) : ActorReducerFeature<CardsFeature.Wish, CardsFeature.Effect, CardsFeature.State, CardsFeature.News>(
    State(isForGuest = authFeature.state.state !is AuthState.SignedInState),
    { Observable.just(Wish.Load) },
    Actor(customerRepository),
    ReducerImpl(),
    NewsPublisherImpl()
) {

    /** [isForGuest] is true when nobody is signed in: such a customer has no saved cards. */
    class State(
        @JvmField val cards: List<PaymentCard> = emptyList(),
        @JvmField val selectedCard: PaymentCard? = null,
        @JvmField val isForGuest: Boolean = false,
        @JvmField val isLoading: Boolean = false
    ) {
        /**
         * State is a plain class, so copy is written by hand. Arguments that are left out keep
         * their current values, so each reducer branch changes only the fields it names.
         */
        fun copy(
            cards: List<PaymentCard> = this.cards,
            selectedCard: PaymentCard? = this.selectedCard,
            isForGuest: Boolean = this.isForGuest,
            isLoading: Boolean = this.isLoading
        ) = State(cards, selectedCard, isForGuest, isLoading)
    }

    sealed class Wish {
        object Load : Wish()
        object Dismiss : Wish()
        class Select(@JvmField val value: PaymentCard) : Wish()
        /** A card that was added (or changed) elsewhere. */
        class Update(@JvmField val value: PaymentCard) : Wish()
    }

    sealed class Effect {
        object StartedLoading : Effect()
        data class CardsLoaded(val cards: List<PaymentCard>) : Effect()
        data class DefaultCard(val card: PaymentCard) : Effect()
        data class CardSelected(val card: PaymentCard) : Effect()
        data class CardUpdated(val card: PaymentCard) : Effect()
        data class LoadFailed(val throwable: Throwable) : Effect()
        data class FailedToLoad(val throwable: Throwable) : Effect()
        data class Failed(val throwable: Throwable) : Effect()
        object Dismissed : Effect()
    }

    /** Completed: the screen is done (dismissed); Failed: an error is to be shown. */
    sealed class News : Outcome {
        object Completed : News(), Outcome.Dismissed
        object Failed : News(), Outcome.ErrorShown
    }

    /** The news as the interactor's outcome handler names them. */
    interface Outcome {
        interface Dismissed : Outcome
        interface ErrorShown : Outcome
    }

    class Actor(
        val customerRepository: CustomerRepository
    ) : (State, Wish) -> Observable<out Effect> {
        /**
         * For a guest, Load emits nothing, so isLoading stays false and the list stays empty.
         * Every other wish maps one-to-one onto an effect.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Load -> if (state.isForGuest) Observable.empty() else loadCards(true)
            is Wish.Select -> Observable.just(Effect.CardSelected(wish.value))
            is Wish.Update -> Observable.just(Effect.CardUpdated(wish.value))
            is Wish.Dismiss -> Observable.just(Effect.Dismissed)
        }

        /** The cards ([checkCache]: the cached ones first), then the default card if there is one. */
        fun loadCards(checkCache: Boolean): Observable<out Effect> =
            customerRepository.getPaymentCards(checkCache)
                .subscribeOn(Schedulers.io())
                .concatMap { cards ->
                    val default = cards.firstOrNull { it.isDefault }
                    // concatMap keeps each repository emission in order. For example, a cached
                    // list then a server list gives CardsLoaded(cached), DefaultCard if any, then
                    // CardsLoaded(server), DefaultCard if any. An error ends the stream with
                    // LoadFailed after StartedLoading.
                    val loaded = Observable.just<Effect>(Effect.CardsLoaded(cards))
                    // DefaultCard comes after CardsLoaded so the reducer first drops a selection
                    // that is no longer listed. Only then can an empty selection take the default.
                    // For example, loading [A, B(default)] gives CardsLoaded([A, B]) then
                    // DefaultCard(B).
                    if (default == null) loaded else loaded.concatWith(Observable.just(Effect.DefaultCard(default)))
                }
                .onErrorReturn { Effect.LoadFailed(it) }
                .startWith(Effect.StartedLoading)
                .observeOn(AndroidSchedulers.mainThread())
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * If the selected card has id 5 and the loaded ids are [3, 4], the selection is cleared
         * and a following DefaultCard refills it. DefaultCard never replaces a card the customer
         * chose. CardUpdated removes any card with the same id, appends the new one at the end and
         * selects it; isLoading is left alone. Error effects only clear isLoading and keep the old
         * cards.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.StartedLoading -> state.copy(isLoading = true)
            is Effect.CardsLoaded -> state.copy(
                cards = effect.cards,
                // A selected card that is no longer listed is dropped.
                selectedCard = state.selectedCard?.takeIf { selected -> effect.cards.any { it.id == selected.id } },
                isLoading = false
            )
            is Effect.DefaultCard -> if (state.selectedCard == null) state.copy(selectedCard = effect.card) else state
            is Effect.CardSelected -> state.copy(selectedCard = effect.card)
            is Effect.CardUpdated -> state.copy(
                cards = state.cards.filter { it.id != effect.card.id } + effect.card,
                selectedCard = effect.card
            )
            is Effect.LoadFailed, is Effect.FailedToLoad, is Effect.Failed -> state.copy(isLoading = false)
            is Effect.Dismissed -> state
        }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        /**
         * Only dismissal and the three error effects make news. Loading, selecting and updating
         * show up through the state alone.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.Dismissed -> News.Completed
            is Effect.LoadFailed, is Effect.FailedToLoad, is Effect.Failed -> News.Failed
            else -> null
        }
    }
}
