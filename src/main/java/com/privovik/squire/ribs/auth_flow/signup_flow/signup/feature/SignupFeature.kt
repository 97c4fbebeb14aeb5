/*
 * Runs the sign-up flow as an MVICore actor-reducer feature. WishHandler turns each screen wish
 * into a stream of effects. Reducer folds those effects into State, and Publisher maps each effect
 * to an Output or shows its error text. Field wishes only store email, password, names and phone,
 * which Submit and RequestPhoneCode later read back from State. Submit creates the account, stores
 * token and customer, then requests the SMS code. PhoneVerified, ContinueWithGoogle and SignedIn
 * all finish by handing a token and customer to the authorization feature.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature

import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.internal.operators.observable.ObservableJust
import com.privovik.SquireMOTW.R
import com.privovik.entities.Customer
import com.privovik.resources.Text
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.CustomerNotFoundException
import com.privovik.squire.data.repositories.CustomerRepository
import javax.inject.Inject
import app.di.MessageView
import io.reactivex.Observable
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import io.reactivex.functions.Consumer
import com.jakewharton.rxrelay2.Relay

/**
 * The same MessageView instance reaches both WishHandler and Publisher, and the feature starts
 * from a State whose fields are all empty strings with a null customer.
 */
class SignupFeature @Inject constructor(
    customerRepository: CustomerRepository,
    appointmentRepository: AppointmentRepository,
    errorShower: MessageView,
    errorDelegate: ErrorDelegate,
    authorizationFeature: AuthorizationFeature,
    resourceProvider: ResourceProvider,
    signInApi: SignInApi
) : ActorReducerFeature<SignupFeature.Wish, SignupFeature.Effect, SignupFeature.State, SignupFeature.Output>(State(),
    EmptyInitialEffects(),
    WishHandler(
        customerRepository,
        appointmentRepository,
        errorShower,
        errorDelegate,
        authorizationFeature,
        resourceProvider,
        signInApi
    ),
    Reducer(),
    Publisher(errorShower) ) {

    sealed class Wish {
        data class SetEmailAndPassword(val email: String, val password: String) : Wish()
        data class SetNamesAndPhone(val firstName: String, val lastName: String, val phone: String) : Wish()
        /**
         * Goes straight to a Google sign-up and needs none of the fields stored in State.
         */
        data class ContinueWithGoogle(val googleIdToken: String) : Wish()
        /**
         * Reads the customer's id and the stored phone from State, so it needs an earlier
         * SetCustomer to have been reduced.
         */
        object RequestPhoneCode : Wish()
        object PhoneVerified : Wish()
        object Submit : Wish()
        /**
         * Carries ready-made text to Publisher, which shows it through the MessageView.
         */
        data class Error(val text: Text) : Wish()
        /**
         * Skips sign-up and authorizes at once with the given token and customer.
         */
        data class SignedIn(val token: String, val customer: Customer) : Wish()
    }

    sealed class Effect {
        data class SetEmail(val email: String) : Effect()
        data class SetPassword(val password: String) : Effect()
        data class SetFirstName(val firstName: String) : Effect()
        data class SetLastName(val lastName: String) : Effect()
        data class SetPhone(val phone: String) : Effect()
        data class Error(val text: Text) : Effect() {
            /**
             * A throwable whose message is "timeout" becomes PlainText("timeout"), while one with
             * a null message falls back to the generic error resource.
             */
            constructor(throwable: Throwable) : this(
                throwable.message?.let { Text.PlainText(it) } ?: Text.ResText(R.string.error_generic))
        }
        /**
         * Emitted when the phone-code request succeeds, and Publisher turns it into
         * Output.HideLoading.
         */
        object ShowLoading : Effect()
        object Dismissed : Effect()
        data class CodeRequestError(val throwable: Throwable) : Effect()
        object Authorized : Effect()
        data class SetCustomer(val token: String, val customer: Customer) : Effect()
        object Noop : Effect()
        /** A request failed; its text went to the actor's error texts. */
        object RequestFailed : Effect()
    }

    /**
     * An empty string means a field has not been set yet, and customer stays null until a
     * SetCustomer effect is reduced.
     */
    data class State(
        val email: String = "",
        val password: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val phone: String = "",
        val userId: String = "",
        val token: String = "",
        val customer: Customer? = null
    )

    sealed class Output {
        object HideLoading : Output()
        object Dismiss : Output()
        data class CodeRequestError(val throwable: Throwable) : Output()
        object Success : Output()
        object Ignored : Output()
    }

    /**
     * Only the Set effects and SetCustomer change State. Every other effect returns the same
     * state, so it matters only to Publisher.
     */
    class Reducer : (State, Effect) -> State {

        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.SetEmail -> state.copy(email = effect.email)
                is Effect.SetPassword -> state.copy(password = effect.password)
                is Effect.SetFirstName -> state.copy(firstName = effect.firstName)
                is Effect.SetLastName -> state.copy(lastName = effect.lastName)
                is Effect.SetPhone -> state.copy(phone = effect.phone)
                is Effect.ShowLoading -> state
                is Effect.Dismissed -> state
                is Effect.CodeRequestError -> state
                is Effect.Error -> state
                is Effect.Authorized -> state
                is Effect.SetCustomer -> state.copy(token = effect.token, customer = effect.customer)
                is Effect.Noop -> state
                is Effect.RequestFailed -> state
            }
        }
    }

    /**
     * The sign-up actor's error side as MultiCaseActionHandler's merged request-error case takes it:
     * the mapper that turns a failed request's error into text, and where that text goes.
     */
    class Actor(
        @JvmField val errorMapper: ErrorMapper,
        @JvmField val errorTexts: Relay<Text>,
    )

    /** Turns a request error into text: the delegate's own text, else the fallback's. */
    class ErrorMapper(private val errorDelegate: ErrorDelegate) {
        /**
         * Uses equality against the delegate's generic text: if the delegate resolves an error to
         * exactly that text, the fallback's text is used instead.
         */
        fun toTextOrElse(error: Throwable, fallback: () -> Text): Text {
            val text = errorDelegate.resolveText(error)
            return if (text == errorDelegate.genericErrorText()) fallback() else text
        }
    }

    class WishHandler(
        private val customerRepository: CustomerRepository,
        appointmentRepository: AppointmentRepository,
        private val errorShower: MessageView,
        private val errorDelegate: ErrorDelegate,
        private val authorizationFeature: AuthorizationFeature,
        resourceProvider: ResourceProvider,
        private val signInApi: SignInApi
    ) : (State, Wish) -> Observable<out Effect> {

        /**
         * Network wishes run their request on the io scheduler and deliver on the main thread.
         * Failures are turned into Effect.Error or Effect.CodeRequestError, so the stream
         * completes normally instead of erroring the feature.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            // In the Submit branch, the follow-up RequestPhoneCode gets a copied state with the
            // new token and customer. The state passed in here is the snapshot taken before
            // SetCustomer was reduced.
            return when (wish) {
                is Wish.SetEmailAndPassword -> Observable.merge(
                    ObservableJust(Effect.SetEmail(wish.email)),
                    ObservableJust(Effect.SetPassword(wish.password))
                )
                is Wish.SetNamesAndPhone -> Observable.merge(
                    ObservableJust(Effect.SetFirstName(wish.firstName)),
                    ObservableJust(Effect.SetLastName(wish.lastName)),
                    ObservableJust(Effect.SetPhone(wish.phone))
                )
                is Wish.ContinueWithGoogle -> customerRepository.signUpWithGoogle(wish.googleIdToken)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap({ authorize(it.token, it.customer) }, false, Int.MAX_VALUE)
                    .onErrorReturn { Effect.Error(it) }
                is Wish.RequestPhoneCode -> state.customer?.let {
                    // The request succeeds into ShowLoading and fails into CodeRequestError. A
                    // null customer in State skips the request and emits CodeRequestError with a
                    // CustomerNotFoundException.
                    signInApi.requestAuthCodeByPhone(SignInApi.RequestCodeByPhoneRequest(it.id, state.phone))
                        .map<Effect> { Effect.ShowLoading }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn { error -> Effect.CodeRequestError(error) }.toObservable() }
                    ?: ObservableJust(Effect.CodeRequestError(CustomerNotFoundException()))
                is Wish.Submit -> customerRepository.signUp(state.firstName, state.lastName, state.email, state.phone, state.password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map<Effect> { Effect.SetCustomer(it.token, it.customer) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { Effect.Error(it) }.toObservable()
                    // The account made, its phone gets the SMS code that the verification screen asks for.
                    .concatMap { if (it is Effect.SetCustomer) Observable.just<Effect>(it).concatWith(invoke(state.copy(token = it.token, customer = it.customer), Wish.RequestPhoneCode)) else Observable.just(it) }
                is Wish.PhoneVerified -> {
                    // Requires a customer already stored by Submit's SetCustomer; with none, the
                    // non-null assertion throws a NullPointerException.
                    val customer = state.customer!!
                    if (state.phone.isNotEmpty()) {
                        // Mutates the customer object held in State directly, outside Reducer, so
                        // the change is not reflected through a new State instance.
                        customer.phone = state.phone
                        customer.phoneVerified = true
                    } else {
                        // Logs at the assert level but does not stop the flow: authorization still
                        // goes ahead with the customer's existing phone fields.
                        Timber.wtf("Empty phone after Wish.PhoneVerified in SignupFeature")
                    }
                    // Uses the token stored by SetCustomer, which stays an empty string if Submit
                    // never succeeded.
                    authorize(state.token, customer)
                }
                is Wish.Error -> ObservableJust(Effect.Error(wish.text))
                is Wish.SignedIn -> authorize(wish.token, wish.customer)
            }
        }

        /**
         * The SignedInAction is sent to the authorization feature synchronously while the wish is
         * being handled, before the returned Authorized effect reaches Reducer.
         */
        private fun authorize(token: String, customer: Customer): Observable<Effect> {
            authorizationFeature.accept(AuthorizationFeature.AuthorizationAction.SignedInAction(token, customer))
            // Always emits one Authorized, which Publisher maps to Output.Success.
            return Observable.just<Effect>(Effect.Authorized)
        }
    }

    /**
     * Supplies no bootstrap wishes, so the feature only reacts to wishes sent in from outside.
     */
    class EmptyInitialEffects: () -> Observable<Wish> {
        // No effects on start
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Observable<Wish> {
            // The cast cannot fail at runtime because the empty observable never emits an item.
            return ObservableEmpty.INSTANCE as Observable<Wish>
        }
    }

    class Publisher(
        private val errorShower: MessageView
    ) : (Wish, Effect, State) -> Output? {

        /**
         * A null result means the effect produces no Output. Field-setting effects, SetCustomer
         * and RequestFailed all stay silent.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): Output? {
            return when (effect) {
                is Effect.SetEmail -> null
                is Effect.SetPassword -> null
                is Effect.SetFirstName -> null
                is Effect.SetLastName -> null
                is Effect.SetPhone -> null
                is Effect.ShowLoading -> Output.HideLoading
                is Effect.Dismissed -> Output.Dismiss
                is Effect.CodeRequestError -> Output.CodeRequestError(effect.throwable)
                is Effect.Error -> {
                    // Shows the error as a side effect here instead of emitting an Output, so
                    // listeners on the output stream never see Effect.Error.
                    errorShower.showText(effect.text)
                    null
                }
                is Effect.Authorized -> Output.Success
                is Effect.SetCustomer -> null
                is Effect.Noop -> Output.Ignored
                is Effect.RequestFailed -> null
            }
        }
    }
}
