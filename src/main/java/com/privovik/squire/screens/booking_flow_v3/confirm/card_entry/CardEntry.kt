/*
 * Reducer for a card-entry step: card input messages update State, Submit starts either a Stripe
 * token request or a saved payment-card creation, and the matching result message ends the step or
 * reports failure. Every outcome, including the start of processing, goes to the parent as an
 * Effect.PaymentMethodCreation wrapped in NotifyParentEffect. State is Parcelable so it can be
 * saved and handed back through restore. update returns the new state with an insertion-ordered
 * set of effects.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import android.os.Parcelable
import app.state.ReducerProvider
import com.privovik.SquireMOTW.R
import com.privovik.alerts.AlertShower
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.data.payment.cards.StripeCardInfo
import com.privovik.common.utils.AssertionException
import com.privovik.resources.Text
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import app.navigation.Back as CardCreatedExit
import app.navigation.Back as CardEntryAborted
import app.payment.CreatePaymentCard
import app.payment.CreateStripeToken
import app.payment.NotifyParentEffect
import app.navigation.Back as StripeTokenExit
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import app.error.text.ApiResult
import app.error.text.ListEmission
import app.navigation.NavigationEffect
import com.privovik.common.logging.ErrorReporter
import com.github.terrakok.cicerone.Router
import app.state.newState
import app.state.newStateWithEffect
import app.state.Upd

object CardEntry {
    /**
     * The view model picks IN_MODAL when the args ask to book directly, otherwise IN_PARENT.
     */
    enum class Presentation {
        IN_MODAL,
        IN_PARENT
    }
    @Parcelize
    @TypeParceler<CardParams?, CardParamsParceler>()
    /**
     * CardParams values are written and read through CardParamsParceler when this state is
     * parcelled. stripeCardEntered stays null until a non-null card arrives, and
     * confirmButtonEnabled and cardInputError follow it.
     */
    data class State(
        val cardEntryArgs: CardEntryArgs,
        val loading: Presentation = Presentation.IN_PARENT,
        val stripeCardEntered: CardParams? = null,
        val confirmButtonEnabled: Boolean = false,
        val cardInputError: Text? = null,
        val isProcessing: Boolean = false,
        val cardCreated: Boolean = false
    ) : Parcelable

    sealed class Msg {
        class StripeTokenResult(val result: ApiResult<String>) : Msg()
        data class CreateCardResult(val result: ApiResult<PaymentCard>) : Msg()
        data class OnCardEntered(val inputCardParams: CardParams?) : Msg()
        object Submit : Msg()
    }

    sealed class Effect {
        data class PaymentMethodCreation(
            val paymentMethodLce: ListEmission<PaymentMethod>,
            val cardInfo: StripeCardInfo,
            val shouldBookDirectly: Boolean
        ) : Effect()
    }

    interface Listener {
        fun onEffect(effect: Effect)

        /** [onEffect] under the name the card entry's notify effect calls. */
        fun dispatch(effect: Effect) = onEffect(effect)
    }

    class Deps @Inject constructor(
        val cardEntryArgs: CardEntryArgs,
        val router: Router,
        val customersRepository: CustomersRepository,
        alertShowerInputs: AlertShower.AlertEvent,
        errorDelegate: ErrorDelegate,
        @JvmField val parentListener: Listener,
        val stripe: Stripe
    )

    /**
     * Clears isProcessing and keeps every other field, so a restored screen never starts out
     * marked as processing.
     */
    fun restore(state: State): Upd<State, Msg, Deps> = newState(state.copy(isProcessing = false), emptySet())

    /**
     * A null card disables confirm and shows payment_invalid_card. Any non-null card enables
     * confirm and clears the error. No effects are produced.
     */
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.OnCardEntered -> newState(
            state.copy(
                stripeCardEntered = msg.inputCardParams,
                confirmButtonEnabled = msg.inputCardParams != null,
                cardInputError = if (msg.inputCardParams != null) null
                else Text.ResText(R.string.payment_invalid_card)
            ),
            emptySet()
        )

        Msg.Submit -> {
            val customerId = state.cardEntryArgs.customerId
            // Submit needs a card already entered: if stripeCardEntered is null this throws, so
            // confirm must stay disabled until OnCardEntered brings non-null params.
            val params = state.stripeCardEntered!!
            // LinkedHashSet keeps insertion order, so the create request comes before the parent
            // notification.
            val effects = LinkedHashSet<ReducerProvider<Deps, Msg>>()

            // Example: a customerId of null or "" requests only a Stripe token, while a customerId
            // of "c1" creates a payment card for that customer.
            if (customerId.isNullOrEmpty()) {
                effects.add(CreateStripeToken(params))
            } else {
                effects.add(CreatePaymentCard(customerId, params))
            }
            // The parent is told right away, before any result, with ListEmission(null, null,
            // true) and the entered card's info.
            effects.add(
                NotifyParentEffect(
                    Effect.PaymentMethodCreation(
                        ListEmission(null, null, true),
                        params.toStripeCardInfo(),
                        state.cardEntryArgs.shouldBookDirectly
                    )
                )
            )
            // isProcessing stays true until a result message or restore clears it.
            newState(state.copy(isProcessing = true), effects)
        }

        is Msg.CreateCardResult -> {
            val customerId = state.cardEntryArgs.customerId
            // A card result is expected only when Submit had a customer id. Without one, the
            // exception is reported and the step leaves through CardEntryAborted with the state
            // unchanged.
            if (customerId.isNullOrEmpty()) {
                val exception = AssertionException("Failed requirement")
                // Only non-release builds fail hard; release builds report and leave the flow
                if ("release" != "release") {
                    throw exception
                }
                ErrorReporter.report(exception)
                newStateWithEffect(state, NavigationEffect(CardEntryAborted))
            } else when (val result = msg.result) {
                is ApiResult.Success -> {
                    val payment = PaymentMethod.PaymentCard(result.value)
                    // On success, cardCreated is set and the parent gets the new card as content,
                    // then the screen navigates out; the set's order puts the notification first.
                    // On failure, only the error is sent up, processing is cleared, and the screen
                    // stays open.
                    newState(
                        state.copy(isProcessing = false, cardCreated = true),
                        linkedSetOf<ReducerProvider<Deps, Msg>>(
                            NotifyParentEffect(
                                Effect.PaymentMethodCreation(
                                    ListEmission.content(payment),
                                    state.stripeCardEntered!!.toStripeCardInfo(),
                                    state.cardEntryArgs.shouldBookDirectly
                                )
                            ),
                            NavigationEffect(CardCreatedExit)
                        )
                    )
                }

                is ApiResult.Failure -> newState(
                    state.copy(isProcessing = false),
                    linkedSetOf<ReducerProvider<Deps, Msg>>(
                        NotifyParentEffect(
                            Effect.PaymentMethodCreation(
                                ListEmission.error(result.error),
                                state.stripeCardEntered!!.toStripeCardInfo(),
                                state.cardEntryArgs.shouldBookDirectly
                            )
                        )
                    )
                )
            }
        }

        is Msg.StripeTokenResult -> when (val result = msg.result) {
            is ApiResult.Success -> {
                // The token string is paired with the entered card's info, and that same cardInfo
                // is reused in the emission.
                val payment =
                    PaymentMethod.StripeCard(result.value, state.stripeCardEntered!!.toStripeCardInfo())
                // This mirrors the card branch: notify first, then leave through StripeTokenExit.
                // A failure only notifies the error and stays.
                newState(
                    state.copy(isProcessing = false, cardCreated = true),
                    linkedSetOf<ReducerProvider<Deps, Msg>>(
                        NotifyParentEffect(
                            Effect.PaymentMethodCreation(
                                ListEmission.content(payment),
                                payment.cardInfo,
                                state.cardEntryArgs.shouldBookDirectly
                            )
                        ),
                        NavigationEffect(StripeTokenExit)
                    )
                )
            }

            is ApiResult.Failure -> newState(
                state.copy(isProcessing = false),
                linkedSetOf<ReducerProvider<Deps, Msg>>(
                    NotifyParentEffect(
                        Effect.PaymentMethodCreation(
                            ListEmission.error(result.error),
                            state.stripeCardEntered!!.toStripeCardInfo(),
                            state.cardEntryArgs.shouldBookDirectly
                        )
                    )
                )
            )
        }
    }
}
