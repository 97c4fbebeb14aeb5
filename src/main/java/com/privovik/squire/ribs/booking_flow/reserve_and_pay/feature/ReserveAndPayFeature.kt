package com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature

import app.booking.payment2.PaymentCallable
import app.mappers.ResponseMapper
import app.retrofit.EffectMapper
import booking.reserveandpay.GiftCardCoversTotalState
import booking.reserveandpay.ReserveAndPayContract
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Customer
import booking.reserveandpay.ContactFormEvent
import com.privovik.entities.SelectedPaymentType
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.SquireMOTW.R
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.data.features.consent.Consent
import com.privovik.squire.data.features.consent.ConsentRepository
import com.privovik.squire.data.network.requests.ConsentRequest
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature.Effect
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature.Output
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature.State
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature.Wish
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Reserve and pay: takes the booking from the parent, asks for the agreements the booking needs
 * and the marketing consent, lets the customer choose how to pay, and pays (a card becomes a Stripe
 * token) or reserves without paying, as the reservation mode allows.
 */
class ReserveAndPayFeature(
    stripe: Stripe,
    authorizationFeature: AuthorizationFeature,
    customerRepository: CustomerRepository,
    consentRepository: ConsentRepository,
    giftCardCoversTotal: GiftCardCoversTotalState,
    reservationMode: ReservationMode,
    limited: Boolean,
) : ActorReducerFeature<Wish, Effect, State, Output>(
    initialState = State(reservationMode = reservationMode, coversTotal = giftCardCoversTotal.value, limited = limited),
    actor = ActorImpl(stripe, authorizationFeature, customerRepository, consentRepository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    data class State(
        @JvmField val reservationMode: ReservationMode,
        @JvmField val coversTotal: Boolean,
        @JvmField val setup: ReserveAndPayContract.Input.Setup? = null,
        @JvmField val prompts: List<AgreementPrompt> = emptyList(),
        @JvmField val agreementsAccepted: Boolean = false,
        @JvmField val consent: Consent? = null,
        @JvmField val consentAsked: Boolean = false,
        @JvmField val marketingState: MarketingState? = null,
        @JvmField val selectedPaymentType: SelectedPaymentType? = null,
        @JvmField val showMore: Boolean = false,
        @JvmField val isProcessing: Boolean = false,
        @JvmField val token: String? = null,
        /** What the customer typed in the contact form, by field; it goes over the known customer's details. */
        @JvmField val contact: Map<ContactFormEvent.Field, String> = emptyMap(),
        /** Why the card entered was refused, shown on the card field. */
        @JvmField val cardError: Text? = null,
        /** The limited form (a signed-in customer's): no card field, a card comes from the chooser. */
        @JvmField val limited: Boolean = false,
    ) {
        /** What the marketing consent screen shows. */
        data class MarketingState(@JvmField val shopName: String?)

        /** A payment method is needed unless a gift card pays it all or nothing is taken now. */
        val needsPaymentMethod: Boolean
            get() = !coversTotal && reservationMode != ReservationMode.ReservationWithoutPaymentInfo
    }

    sealed class Wish {
        data class Setup(@JvmField val setup: ReserveAndPayContract.Input.Setup, @JvmField val consent: Consent?) : Wish()
        data class SelectPaymentType(@JvmField val type: SelectedPaymentType?) : Wish()
        data class SetPaymentMethod(@JvmField val type: SelectedPaymentType?) : Wish()

        /** The chosen method failed; Google Pay is the fallback where it is available. */
        data class SelectFallbackPaymentType(@JvmField val isGooglePayAvailable: Boolean) : Wish()
        object ChangePaymentMethod : Wish()
        object ToggleShowMore : Wish()
        object AcceptAgreements : Wish()

        /** Go on to the next step the booking still needs. */
        object Continue : Wish()

        /** Pay with the card entered, or with the selected method when [cardParams] is null. */
        data class Pay(@JvmField val cardParams: CardParams?, @JvmField val googlePayEnabled: Boolean) : Wish()
        object PayConfirm : Wish()

        /** The customer changed a contact field of the form. */
        data class UpdateContact(@JvmField val field: ContactFormEvent.Field, @JvmField val text: String) : Wish()
        object Close : Wish()
    }

    sealed class Effect {
        data class SetupReceived(@JvmField val setup: ReserveAndPayContract.Input.Setup, @JvmField val consent: Consent?) : Effect()
        data class PaymentTypeSelected(@JvmField val type: SelectedPaymentType?) : Effect()
        data class SelectPaymentType(@JvmField val type: SelectedPaymentType?) : Effect()
        data class FallbackPaymentTypeChanged(@JvmField val type: SelectedPaymentType?) : Effect()
        object ShowMoreToggled : Effect()
        object AgreementsAccepted : Effect()
        object AgreementsNeeded : Effect()
        object ConsentNeeded : Effect()
        object PaymentNeeded : Effect()
        data class Processing(@JvmField val token: String?) : Effect()
        data class Success(@JvmField val token: String?) : Effect()
        data class CardTokenCreated(@JvmField val token: String) : Effect()
        data class ConsentLoaded(@JvmField val consent: Consent) : Effect()
        data class Error(@JvmField val type: SelectedPaymentType?) : Effect()
        data class Failed(@JvmField val error: Throwable) : Effect()

        /** The card field holds no valid card (the widget gives no params) where a card is needed. */
        object CardInvalid : Effect()
        object Closed : Effect()
        data class ContactChanged(@JvmField val field: ContactFormEvent.Field, @JvmField val text: String) : Effect()
    }

    /** What the feature tells the RIB: a child screen to open, or the outcome. */
    sealed class Output {
        data class ShowAgreements(@JvmField val agreements: List<AgreementPrompt>) : Output()
        data class ShowMarketingConsent(@JvmField val consent: Consent) : Output()
        object ChoosePayment : Output()

        /**
         * Ready to book: with the card token, or with [type] (Google Pay, a saved card, none), for
         * [customer] (the booking's known customer) and the step's [reservationMode].
         */
        data class Paid(
            @JvmField val token: String?,
            @JvmField val type: SelectedPaymentType?,
            @JvmField val customer: Customer? = null,
            @JvmField val reservationMode: ReservationMode? = null,
        ) : Output()
        data class Failure(@JvmField val error: Throwable?) : Output()
        object Closed : Output()
    }

    class ActorImpl(
        @JvmField val stripe: Stripe,
        private val authorizationFeature: AuthorizationFeature,
        private val customerRepository: CustomerRepository,
        private val consentRepository: ConsentRepository,
    ) : (State, Wish) -> ObservableSource<out Effect> {
        override fun invoke(state: State, wish: Wish): ObservableSource<out Effect> = when (wish) {
            // The shop's marketing consent is asked as the Google Pay path asks it; a signed-in customer pays with
            // their default saved card unless they choose another method.
            is Wish.Setup -> Observable.just<Effect>(Effect.SetupReceived(wish.setup, wish.consent))
                .concatWith(if (wish.consent == null) consentFor(wish.setup) else Observable.empty())
                .concatWith(
                    if (wish.setup.userAuthorized) fallbackPaymentType(Wish.SelectFallbackPaymentType(wish.setup.canPayWithGoogle))
                    else Observable.empty()
                )
            is Wish.SelectPaymentType -> Observable.just(Effect.PaymentTypeSelected(wish.type))
            is Wish.SetPaymentMethod -> Observable.just(Effect.SelectPaymentType(wish.type))
            is Wish.SelectFallbackPaymentType -> fallbackPaymentType(wish)
            is Wish.ChangePaymentMethod -> Observable.just(Effect.PaymentNeeded)
            is Wish.ToggleShowMore -> Observable.just(Effect.ShowMoreToggled)
            is Wish.AcceptAgreements -> Observable.just(Effect.AgreementsAccepted, nextStep(state.copy(agreementsAccepted = true)))
            is Wish.Continue -> Observable.just(nextStep(state))
            is Wish.Pay -> pay(state, wish.cardParams)
            is Wish.PayConfirm -> pay(state, null)
            is Wish.Close -> Observable.just(Effect.Closed)
            is Wish.UpdateContact -> Observable.just(Effect.ContactChanged(wish.field, wish.text))
        }

        /** Agreements first, then the marketing consent, then the payment method. */
        private fun nextStep(state: State): Effect = when {
            state.prompts.isNotEmpty() && !state.agreementsAccepted -> Effect.AgreementsNeeded
            state.consent != null && !state.consentAsked &&
                (state.consent.showPhonePrompt || state.consent.showEmailPrompt) -> Effect.ConsentNeeded
            state.needsPaymentMethod && state.selectedPaymentType == null && state.token == null -> Effect.PaymentNeeded
            else -> Effect.Success(state.token)
        }

        /** The known customer's consent for the shop, else the shop's generic one (as BookingFeature's LoadConsent); none on errors. */
        private fun consentFor(setup: ReserveAndPayContract.Input.Setup): Observable<Effect> {
            val customer = setup.customer
            val consent: Single<Consent> = if (customer == null || !setup.userAuthorized) {
                consentRepository.api.postConsent(setup.shopInfo.id, ConsentRequest()).map(ResponseMapper.consentMapper).map { it as Consent }
            } else {
                consentRepository.loadConsent(setup.shopInfo.id, customer.id)
            }
            return consent.toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map<Effect> { Effect.ConsentLoaded(it) }
                .onErrorResumeNext { _: Throwable -> Observable.empty<Effect>() }
        }

        /** The customer's default saved card; failing that, EffectMapper kind 6 falls back to Google Pay where it is available. */
        @Suppress("UNCHECKED_CAST")
        private fun fallbackPaymentType(wish: Wish.SelectFallbackPaymentType): Observable<Effect> =
            customerRepository.getPaymentCards(false)
                .map<Effect> { cards -> Effect.FallbackPaymentTypeChanged(SelectedPaymentType.SelectedCard(cards.first { it.isDefault })) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext { error: Throwable -> EffectMapper(wish, 6).apply(error) as ObservableSource<Effect> }
                .observeOn(AndroidSchedulers.mainThread())

        /**
         * The card, if any, becomes a Stripe token off the main thread (see PaymentCallable); then, as without a card
         * (the chosen method, or nothing taken now), the booking goes on through the agreements and the consent. Where
         * the form's card field is the payment (no method chosen, no token yet), an invalid card is refused there.
         */
        private fun pay(state: State, cardParams: CardParams?): Observable<Effect> =
            if (state.isProcessing) {
                Observable.empty()
            } else if (cardParams == null && !state.limited && state.needsPaymentMethod && state.selectedPaymentType == null && state.token == null) {
                Observable.just(Effect.CardInvalid)
            } else if (cardParams == null || !state.needsPaymentMethod) {
                Observable.just(nextStep(state))
            } else {
                Observable.fromCallable(PaymentCallable(state, cardParams, this))
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn {
                        Timber.e(it)
                        Effect.Failed(it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { effect ->
                        val token = (effect as? Effect.Processing)?.token ?: (effect as? Effect.Success)?.token
                        if (token == null) Observable.just(effect)
                        else Observable.just(Effect.CardTokenCreated(token), nextStep(state.copy(token = token)))
                    }
                    .startWith(Effect.Processing(null))
            }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.SetupReceived -> state.copy(
                setup = effect.setup,
                consent = effect.consent,
                prompts = promptsFor(effect.setup),
                marketingState = State.MarketingState(effect.setup.shopInfo.name),
            )
            is Effect.PaymentTypeSelected -> state.copy(isProcessing = false, selectedPaymentType = effect.type)
            is Effect.SelectPaymentType -> state.copy(selectedPaymentType = effect.type)
            is Effect.FallbackPaymentTypeChanged -> state.copy(selectedPaymentType = effect.type)
            is Effect.ShowMoreToggled -> state.copy(showMore = !state.showMore)
            is Effect.AgreementsAccepted -> state.copy(agreementsAccepted = true)
            is Effect.AgreementsNeeded, is Effect.PaymentNeeded -> state
            is Effect.ConsentNeeded -> state.copy(consentAsked = true)
            is Effect.Processing -> state.copy(isProcessing = true, token = effect.token ?: state.token)
            is Effect.Success -> state.copy(isProcessing = false, token = effect.token)
            is Effect.ConsentLoaded -> state.copy(consent = effect.consent)
            is Effect.CardTokenCreated -> state.copy(isProcessing = false, token = effect.token, cardError = null)
            is Effect.Error -> state.copy(isProcessing = false)
            is Effect.Failed -> state.copy(isProcessing = false, cardError = effect.error.message?.let { Text.PlainText(it) })
            is Effect.CardInvalid -> state.copy(isProcessing = false, cardError = Text.ResText(R.string.payment_invalid_card))
            is Effect.Closed -> state
            is Effect.ContactChanged -> state.copy(contact = state.contact + (effect.field to effect.text))
        }

        /** A shop for adults only asks for the minimum age; a barber's cancellation terms are shown. */
        private fun promptsFor(setup: ReserveAndPayContract.Input.Setup): List<AgreementPrompt> = listOfNotNull(
            if (setup.shopInfo.adultsOnly) {
                AgreementPrompt.Static(
                    Text.ResText(R.string.agreement_minimum_age),
                    Image.ResImage(R.drawable.ic_alert),
                    Text.ResText(R.string.agreement_minimum_age_message),
                )
            } else null,
            setup.cancellationPolicy?.let {
                AgreementPrompt.DynamicCancellation(Text.ResText(R.string.agreement_cancellation_policy), Image.ResImage(R.drawable.ic_alert), null)
            },
        )
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> Output? {
        override fun invoke(wish: Wish, effect: Effect, state: State): Output? = when (effect) {
            is Effect.AgreementsNeeded -> Output.ShowAgreements(state.prompts)
            is Effect.ConsentNeeded -> state.consent?.let { Output.ShowMarketingConsent(it) }
            is Effect.PaymentNeeded -> Output.ChoosePayment
            is Effect.Success -> Output.Paid(effect.token, state.selectedPaymentType, customerOf(state), state.reservationMode)
            is Effect.Processing -> if (effect.token != null) Output.Paid(effect.token, state.selectedPaymentType, customerOf(state), state.reservationMode) else null
            is Effect.Error -> Output.Failure(null)
            is Effect.Failed -> Output.Failure(effect.error)
            is Effect.Closed -> Output.Closed
            else -> null
        }

        /**
         * The booking's customer: the known one with what was typed in the form over it, or a new
         * one from the form alone; null when neither says anything.
         */
        private fun customerOf(state: State): Customer? {
            val known = state.setup?.customer
            if (state.contact.values.all { it.isBlank() }) return known
            val customer = known?.copy() ?: Customer()
            state.contact.forEach { (field, text) ->
                if (text.isNotBlank()) when (field) {
                    ContactFormEvent.Field.FIRST_NAME -> customer.firstName = text.trim()
                    ContactFormEvent.Field.LAST_NAME -> customer.lastName = text.trim()
                    ContactFormEvent.Field.PHONE -> customer.phone = text.trim()
                    ContactFormEvent.Field.EMAIL -> customer.email = text.trim()
                }
            }
            return customer
        }
    }
}
