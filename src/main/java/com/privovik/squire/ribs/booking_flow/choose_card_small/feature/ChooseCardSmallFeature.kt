/*
 * On creation the bootstrapper sends Load, so cards are fetched without any caller input. Each
 * wish goes to Actor, which emits zero or more effects, and Reducer folds each effect into State.
 * NewsPublisher turns four effects (Confirmed, AddNewCardRequested, AddNewCardClosed and
 * Dismissed) into an Event, which the init block copies into binding. State is what ties them
 * together: Confirm passes only when State already holds a choice, and the published event reads
 * that choice back from State.
 */
package com.privovik.squire.ribs.booking_flow.choose_card_small.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.PaymentCard
import com.privovik.squire.data.repositories.CustomerRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The small card chooser: it loads the customer's saved cards and preselects the default one (or
 * the first), lets the customer pick a card or Google Pay, and reports the choice as an [Event].
 */
class ChooseCardSmallFeature(
    customerRepository: CustomerRepository,
) : ActorReducerFeature<ChooseCardSmallFeature.Wish, ChooseCardSmallFeature.Effect, ChooseCardSmallFeature.State, ChooseCardSmallFeature.Event>(
    initialState = State(),
    bootstrapper = { Observable.just(Wish.Load) },
    actor = Actor(customerRepository),
    reducer = Reducer(),
    newsPublisher = NewsPublisher(),
) {

    /** Every [Event] the feature publishes, for the interactor's output bindings. */
    @JvmField
    val binding: PublishSubject<Event> = PublishSubject.create()

    // Subscribed during construction so binding receives every event; binding is a PublishSubject,
    // so its own subscribers get only the events published after they subscribe.
    init {
        Observable.wrap(news).subscribe(binding)
    }

    // isLoading starts true and is cleared only by CardsLoaded or LoadFailed; Reducer keeps
    // selectedCard and googlePaySelected mutually exclusive.
    data class State(
        val cards: List<PaymentCard> = emptyList(),
        val selectedCard: PaymentCard? = null,
        val googlePaySelected: Boolean = false,
        val isReadyToPayWithGoogle: Boolean = false,
        val isLoading: Boolean = true,
        val error: Throwable? = null,
    )

    sealed class Wish {
        object Load : Wish()
        data class SelectCard(@JvmField val card: PaymentCard) : Wish()
        object SelectGooglePay : Wish()

        /** Whether Google Pay can be offered on this device. */
        data class ReadyToPay(@JvmField val isReadyToPay: Boolean) : Wish()

        /** The select button: the current choice is final. */
        object Confirm : Wish()
        object AddNewCard : Wish()

        /** Back from adding a card: the form goes, the chooser stays as it was. */
        object Back : Wish()
        object Dismiss : Wish()
    }

    sealed class Effect {
        data class CardsLoaded(@JvmField val cards: List<PaymentCard>) : Effect()
        data class CardSelected(@JvmField val card: PaymentCard) : Effect()
        object NoCardFound : Effect()
        data class LoadFailed(@JvmField val error: Throwable) : Effect()
        object GooglePaySelected : Effect()
        data class GooglePayAvailability(@JvmField val isReadyToPay: Boolean) : Effect()
        object Confirmed : Effect()
        object AddNewCardRequested : Effect()
        object AddNewCardClosed : Effect()
        object Dismissed : Effect()
    }

    sealed class Event {
        data class CardChosen(@JvmField val card: PaymentCard) : Event()
        object GooglePayChosen : Event()
        object AddNewCard : Event()
        object AddNewCardClosed : Event()
        object Dismissed : Event()
    }

    class Actor(private val customerRepository: CustomerRepository) : (State, Wish) -> ObservableSource<out Effect> {
        /**
         * Only Load reaches the repository, fetching on the io scheduler and delivering on the
         * main thread. All other wishes map directly to effects, reading State only for Confirm
         * and to check whether any cards exist.
         */
        override fun invoke(state: State, wish: Wish): ObservableSource<out Effect> = when (wish) {
            is Wish.Load -> customerRepository.getPaymentCards(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { cards ->
                    val preselected = cards.firstOrNull { it.isDefault } ?: cards.firstOrNull()
                    // concatWith keeps CardsLoaded ahead of the selection, so Reducer stores the
                    // list first. For example, cards [A, B] with B as default give CardsLoaded([A,
                    // B]) then CardSelected(B); with no default, A is picked; an empty list gives
                    // CardsLoaded([]) then NoCardFound.
                    Observable.just<Effect>(Effect.CardsLoaded(cards))
                        .concatWith(Observable.just(preselected?.let { Effect.CardSelected(it) } ?: Effect.NoCardFound))
                }
                .onErrorReturn { Effect.LoadFailed(it) }
            is Wish.SelectCard -> chosen(state, Effect.CardSelected(wish.card))
            is Wish.SelectGooglePay -> chosen(state, Effect.GooglePaySelected)
            is Wish.ReadyToPay -> Observable.just(Effect.GooglePayAvailability(wish.isReadyToPay))
            // Nothing is confirmed until a card or Google Pay is chosen.
            is Wish.Confirm ->
                if (state.selectedCard != null || state.googlePaySelected) Observable.just(Effect.Confirmed)
                else Observable.empty()
            is Wish.AddNewCard -> Observable.just(Effect.AddNewCardRequested)
            is Wish.Back -> Observable.just(Effect.AddNewCardClosed)
            is Wish.Dismiss -> Observable.just(Effect.Dismissed)
        }

        /** With saved cards the view hides Select (ViewStateBinding's showDivider): the tapped row is the choice. */
        private fun chosen(state: State, selected: Effect): Observable<Effect> =
            if (state.cards.isEmpty()) Observable.just(selected) else Observable.just(selected, Effect.Confirmed)
    }

    // CardSelected clears googlePaySelected and GooglePaySelected clears selectedCard, so at most
    // one choice is held. LoadFailed keeps the cards already loaded, and CardsLoaded clears any
    // earlier error.
    class Reducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.CardsLoaded -> state.copy(cards = effect.cards, isLoading = false, error = null)
            is Effect.CardSelected -> state.copy(selectedCard = effect.card, googlePaySelected = false)
            is Effect.NoCardFound -> state.copy(selectedCard = null)
            is Effect.LoadFailed -> state.copy(isLoading = false, error = effect.error)
            is Effect.GooglePaySelected -> state.copy(selectedCard = null, googlePaySelected = true)
            is Effect.GooglePayAvailability -> state.copy(isReadyToPayWithGoogle = effect.isReadyToPay)
            is Effect.Confirmed, is Effect.AddNewCardRequested, is Effect.AddNewCardClosed, is Effect.Dismissed -> state
        }
    }

    // Gets the state after Reducer has applied the effect. Confirmed publishes CardChosen when a
    // card is selected and GooglePayChosen otherwise. Actor lets Confirmed through only when a
    // card or Google Pay is chosen, so the fallback means Google Pay. For example, with saved
    // cards, SelectGooglePay gives GooglePaySelected then Confirmed, so GooglePayChosen is
    // published at once.
    class NewsPublisher : (Wish, Effect, State) -> Event? {
        override fun invoke(wish: Wish, effect: Effect, state: State): Event? = when (effect) {
            is Effect.Confirmed -> state.selectedCard?.let { Event.CardChosen(it) } ?: Event.GooglePayChosen
            is Effect.AddNewCardRequested -> Event.AddNewCard
            is Effect.AddNewCardClosed -> Event.AddNewCardClosed
            is Effect.Dismissed -> Event.Dismissed
            else -> null
        }
    }
}
