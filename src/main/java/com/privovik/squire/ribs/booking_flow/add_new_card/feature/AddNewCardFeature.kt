/*
 * Drives the add-card screen as an MVICore actor-reducer feature. EffectHandler turns each wish
 * into effects, Reducer folds those effects into State, and NewsPublisher turns some effects into
 * one-off news. Adding a card reads the makeDefault flag from State, so a MakeDefault wish must be
 * handled before AddCard for that choice to reach the request. The card is converted with
 * CardParamsMapper, posted for the current customer through the repository's API, and reported as
 * Loading followed by CardAdded or Error. State takes embedded from the injected parameter, and no
 * wishes are sent at startup.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.feature

import app.payment.stripe.CardParamsMapper
import com.privovik.entities.PaymentCard
import com.privovik.squire.data.network.requests.NewCardRequest
import com.privovik.squire.data.repositories.CustomerRepository
import com.stripe.android.model.CardParams
import io.reactivex.Observable
import io.reactivex.Single
import com.privovik.squire.ribs.booking_flow.add_new_card.BooleanParam
import app.error.text.ApiResult
import toothpick.InjectConstructor
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.internal.operators.single.SingleError
import io.reactivex.schedulers.Schedulers

@InjectConstructor
class AddNewCardFeature(
    @RibAddNewCardParam embedded: BooleanParam,
    customerRepository: CustomerRepository,
) : ActorReducerFeature<AddNewCardFeature.Wish, AddNewCardFeature.Effect, AddNewCardFeature.State, AddNewCardFeature.News>(
    AddNewCardFeature.State(embedded = embedded.value),
    AddNewCardFeature.EmptyEffects(),
    AddNewCardFeature.EffectHandler(customerRepository),
    AddNewCardFeature.Reducer(),
    AddNewCardFeature.NewsPublisher()
) {

    /**
     * Load only produces Idle, which publishes News.Nothing; MakeDefault only stores the flag for
     * a later AddCard.
     */
    sealed class Wish {
        object Load : Wish()
        data class MakeDefault(val default: Boolean) : Wish()
        data class AddCard(val cardParams: CardParams?) : Wish()

        /** The form was closed without a card. */
        object Cancel : Wish()
    }

    sealed class Effect {
        object Idle : Effect()
        object Loading : Effect()
        data class CardAdded(val card: PaymentCard) : Effect()
        data class MakeDefault(val default: Boolean) : Effect()
        data class Error(val t: Throwable) : Effect()
        object Cancelled : Effect()
    }

    sealed class News {
        object Nothing : News()
        data class CardAdded(val card: PaymentCard) : News()
        object Cancelled : News()
    }

    /**
     * loading is true from Loading until CardAdded or Error. error is cleared when a new load
     * starts or a card is added, and it is kept otherwise. embedded is fixed at construction, and
     * no effect changes it.
     */
    data class State(
        val makeDefault: Boolean = false,
        val embedded: Boolean = false,
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    /**
     * Bootstrapper that emits nothing, so the feature stays idle until a wish arrives.
     */
    class EmptyEffects : Function0<Observable<Wish>> {
        override fun invoke(): Observable<Wish> {
            return Observable.empty()
        }
    }

    class Reducer : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            // Idle and Cancelled leave State unchanged; they exist only so that news is published.
            return when (effect) {
                is Effect.Idle, is Effect.Cancelled -> state
                is Effect.Loading -> {
                    state.copy(loading = true, error = null)
                }
                is Effect.CardAdded -> {
                    state.copy(loading = false, error = null)
                }
                is Effect.Error -> {
                    // A failure keeps any earlier makeDefault choice, so a retried AddCard reuses
                    // it.
                    state.copy(loading = false, error = effect.t)
                }
                is Effect.MakeDefault -> {
                    state.copy(makeDefault = effect.default)
                }
            }
        }
    }

    class EffectHandler(private val customerRepository: CustomerRepository) : Function2<State, Wish, Observable<out Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.Load -> Observable.just(Effect.Idle)
                is Wish.MakeDefault -> ObservableJust(Effect.MakeDefault(wish.default))
                is Wish.Cancel -> Observable.just(Effect.Cancelled)
                is Wish.AddCard -> {
                    // A null card from the form fails at once as a single Error effect, with no
                    // Loading before it and no network call.
                    if (wish.cardParams == null) {
                        ObservableJust(Effect.Error(IllegalStateException("Card should not be null")))
                    } else {
                        val default = state.makeDefault
                        // Without a current customer no request is built, but the failed Single
                        // still goes through the pipeline below, so observers see Loading and then
                        // Error.
                        val customerId = customerRepository.getCurrentCustomer()?.id
                        val newCard: Single<PaymentCard> = if (customerId == null) {
                            Single.error(IllegalStateException("Customer info not found"))
                        } else {
                            // A conversion failure becomes a failed Single rather than a thrown
                            // exception, so it also ends as an Error effect after Loading.
                            val result = CardParamsMapper.toStripeCardResult(wish.cardParams)
                            when (result) {
                                is ApiResult.Failure -> {
                                    Single.error(result.error)
                                }
                                is ApiResult.Success -> {
                                    val card = result.value
                                    // The default flag is the State value at the moment the wish
                                    // is handled; for example, after MakeDefault(true) the new
                                    // card is requested as the default.
                                    val request = NewCardRequest(card.number, card.expMonth, card.expYear, card.cvc, default)
                                    customerRepository.customerApi.createPaymentCard(customerId, request)
                                }
                            }
                        }
                        // Saves the card off the main thread; progress and failures come back as effects
                        newCard.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable()
                            .map { Effect.CardAdded(it) }
                            .cast(Effect::class.java)
                            .onErrorReturn { Effect.Error(it) }
                            .startWith(Effect.Loading)
                    }
                }
            }
        }
    }

    /**
     * Only Idle, CardAdded and Cancelled publish news, so add-card errors reach observers through State.error
     * rather than as news.
     */
    class NewsPublisher : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when (effect) {
                is Effect.Idle -> News.Nothing
                is Effect.CardAdded -> News.CardAdded(effect.card)
                is Effect.Cancelled -> News.Cancelled
                else -> null
            }
        }
    }
}
