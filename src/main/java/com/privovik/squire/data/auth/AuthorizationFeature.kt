/*
 * Keeps the app's authorization state (logged out, KYC with a reservation code and profile state,
 * or signed in) as an MVICore ActorReducerFeature. Each action goes to
 * AuthorizationFeatureHandler, which reads and writes the "reservationCode" and "profileState"
 * SharedPreferences keys, the token storage and the customer repository, then emits effects.
 * StateReducer turns each effect into the next AuthorizationFeatureState. At start,
 * InitialActionSupplier sends InitAction, which rebuilds a signed-in state from the stored token
 * and customer. Prefs are written before the matching effect is emitted, so later reads of those
 * keys see the values the state was built from.
 */
package com.privovik.squire.data.auth

import analytics.tracking.AnalyticsService
import analytics.tracking.PiiService
import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.auth.actions.AuthCancelledException
import app.auth.actions.AuthRejectedException
import app.auth.actions.AuthRetryException
import app.auth.actions.AuthTimeoutException
import app.auth.actions.FcmTokenListener
import app.auth.actions.FirebaseMessagingHelper
import app.auth.actions.MissingReservationEvent
import app.realm.RealmProvider
import com.privovik.entities.Customer
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationAction.*
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationEffect.*
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState.AuthState
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.network.requests.SetDeviceTokenRequest
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.CustomerRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.badoo.mvicore.feature.ActorReducerFeature
import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.auth.TokenExpiryListener

/**
 * Starts in LoggedOutState and passes only four constructor arguments: initial state,
 * bootstrapper, actor (the handler) and reducer.
 */
class AuthorizationFeature @Inject constructor(
    authTokenStorage: TokenExpiryListener,
    sharedPreferences: SharedPreferences,
    customerRepository: CustomerRepository,
    signInApi: SignInApi,
    analyticsService: AnalyticsService,
    piiService: PiiService,
    gson: Gson,
    firebaseMessagingHelper: FirebaseMessagingHelper,
    cacheManager: RealmProvider
) : ActorReducerFeature<AuthorizationFeature.AuthorizationAction, AuthorizationFeature.AuthorizationEffect,
        AuthorizationFeature.AuthorizationFeatureState, Any>(
    AuthorizationFeature.AuthorizationFeatureState(),
    AuthorizationFeature.InitialActionSupplier(),
    AuthorizationFeature.AuthorizationFeatureHandler(
        authTokenStorage,
        sharedPreferences,
        customerRepository,
        signInApi,
        analyticsService,
        piiService,
        gson,
        firebaseMessagingHelper,
        cacheManager
    ),
    AuthorizationFeature.AuthorizationFeatureHandler.StateReducer()
) {

    /**
     * The wishes the feature accepts; each one maps to exactly one branch of
     * AuthorizationFeatureHandler.invoke.
     */
    sealed class AuthorizationAction {

        /**
         * Sent once by InitialActionSupplier; restores a signed-in session if a token and a
         * customer are both stored.
         */
        object InitAction : AuthorizationAction()

        /**
         * Checks the current state against the stored profile state; it can move a signed-in user
         * to KYC, log out, or do nothing.
         */
        object CheckAuthAction : AuthorizationAction()

        /**
         * Carries the token and customer from sign-in; the handler stores both and emits
         * LoggedInEffect.
         */
        data class SignedInAction(val token: String, val user: Customer) : AuthorizationAction() {
            override fun toString() = "SignedIn(token=$token, user=$user)"
        }

        /**
         * Reservation details without a sign-in; saveReservation persists them and the reducer
         * moves to KycState through ExecuteEffect.
         */
        data class KycAction(@JvmField val reservationCode: String, val user: Customer,
                             @JvmField val profileState :ApptByConfirmationResponse.ProfileState
        ) : AuthorizationAction() {
            override fun toString() = "Kyc(reservationCode=$reservationCode, user=$user, profileState=$profileState)"
        }

        /**
         * Does the KYC save and the sign-in in one action; the handler runs the two stages
         * strictly in that order.
         */
        data class SignedInFromScratchAction(val token: String,
                                             val user: Customer,
                                             val reservationCode: String,
                                             val profileState: ApptByConfirmationResponse.ProfileState) : AuthorizationAction() {
            override fun toString() =
                "SignedInFromScratch(token=$token, user=$user, reservationCode=$reservationCode, profileState=$profileState)"
        }

        /**
         * Used both as a wish and, wrapped in ExecuteEffect, as the marker that makes the reducer
         * switch to LoggedOutState.
         */
        object LogoutAction : AuthorizationAction()

        /**
         * A new push token; it is sent to the server only while the state is SignedInState.
         */
        data class UpdateFirebaseTokenAction(val token: String) : AuthorizationAction() {
            override fun toString() = "UpdateFirebaseToken(token=$token)"
        }

        data class UpdateReservationCodeAction(val reservationCode: String) : AuthorizationAction() {
            override fun toString() = "UpdateReservationCode(reservationCode=$reservationCode)"
        }

        data class UpdateProfileStateAction(val profileState :ApptByConfirmationResponse.ProfileState) : AuthorizationAction() {
            override fun toString() = "UpdateProfileState(profileState=$profileState)"
        }

        data class UpdateCustomerAction(val customer :Customer) : AuthorizationAction() {
            override fun toString() = "UpdateCustomer(customer=$customer)"
        }

    }

    /**
     * Wrapper around the current AuthState; the shown reducer never assigns `state`, it always
     * builds a new wrapper with copy.
     */
    data class AuthorizationFeatureState(
        var state: AuthState = AuthState.LoggedOutState
    ) {

        override fun toString() = "State(state=$state)"

        /**
         * Three cases, so each `when` over AuthState can list all of them without an else branch,
         * as getCustomerId does.
         */
        sealed class AuthState {
            object LoggedOutState : AuthState()
            /**
             * profileState is nullable because on restore it comes from prefs, where it may be
             * absent or fail to parse.
             */
            data class SignedInState(val token: String,
                                     val user: Customer,
                                     val reservationCode: String,
                                     val profileState: ApptByConfirmationResponse.ProfileState?
            ) : AuthState() {
                override fun toString() =
                    "SignedIn(token=$token, user=$user, reservationCode=$reservationCode, profileState=$profileState)"
            }
            /**
             * Reached through KycAction; unlike SignedInState it holds no token and its
             * profileState is never null.
             */
            data class KycState(val reservationCode: String,
                                val user: Customer,
                                val profileState :ApptByConfirmationResponse.ProfileState
            ) : AuthState() {
                override fun toString() = "Kyc(reservationCode=$reservationCode, user=$user, profileState=$profileState)"
            }
        }
    }

    /**
     * Outputs of the handler; StateReducer is the only consumer shown, and every case changes at
     * most one part of the state.
     */
    sealed class AuthorizationEffect {
        /**
         * Reduced to SignedInState, replacing whatever state was current, KYC included.
         */
        data class LoggedInEffect(val token: String,
                                  val user: Customer,
                                  val reservationCode: String,
                                  val profileState: ApptByConfirmationResponse.ProfileState?) : AuthorizationEffect() {
            override fun toString() =
                "LoggedIn(token=$token, user=$user, reservationCode=$reservationCode, profileState=$profileState)"
        }
        /**
         * Sends an action back to the reducer; only LogoutAction and KycAction wrapped here change
         * the state.
         */
        data class ExecuteEffect(val wish: AuthorizationAction) : AuthorizationEffect() {
            override fun toString() = "Execute(wish=$wish)"
        }
        data class UpdateReservationCodeEffect(val code: String) : AuthorizationEffect() {
            override fun toString() = "UpdateReservationCode(code=$code)"
        }
        data class UpdateProfileStateEffect(val profileState :ApptByConfirmationResponse.ProfileState) : AuthorizationEffect() {
            override fun toString() = "UpdateProfileState(profileState=$profileState)"
        }
        data class UpdateCustomerEffect(val customer :Customer) : AuthorizationEffect() {
            override fun toString() = "UpdateCustomer(customer=$customer)"
        }
    }

    /**
     * Reads the feature's current state: the user id in KYC or signed-in state, null when logged
     * out.
     */
    fun getCustomerId() =
        when (val authState = state.state) {
            is AuthState.SignedInState -> authState.user.id
            is AuthState.KycState -> authState.user.id
            is AuthState.LoggedOutState -> null
        }

    /**
     * Bootstrapper: emits a single InitAction and completes.
     */
    class InitialActionSupplier : () -> Observable<AuthorizationAction> {
        override operator fun invoke(): Observable<AuthorizationAction>  = Observable.just(AuthorizationAction.InitAction)
    }

    /**
     * The actor: turns (state, action) into an Observable of effects, with side effects on prefs,
     * token storage, repository, analytics and the server.
     */
    class AuthorizationFeatureHandler(
        private val authTokenStorage: TokenExpiryListener,
        private val sharedPreferences: SharedPreferences,
        @JvmField val customerRepository: CustomerRepository,
        private val signInApi: SignInApi,
        private val analyticsService: AnalyticsService,
        private val piiService: PiiService,
        @JvmField val gson: Gson,
        private val firebaseMessagingHelper: FirebaseMessagingHelper,
        private val cacheManager: RealmProvider
    ) : (AuthorizationFeatureState, AuthorizationAction) -> Observable<AuthorizationEffect> {

        /**
         * `state` is the feature state at the time the action arrives, so checks such as `is
         * SignedInState` see the state before this action's effects.
         */
        override operator fun invoke(
            state: AuthorizationFeatureState,
            action: AuthorizationAction
        ): Observable<AuthorizationEffect> {
            return when (action) {
                is InitAction -> {
                    // Runs only on subscription; when either the token or the customer is missing
                    // it completes with no effect, so the state stays LoggedOut.
                    Observable.create<AuthorizationEffect> { emitter ->
                        val token = authTokenStorage.token
                        val customer = customerRepository.getCurrentCustomer()
                        // Example: a token "abc" with no stored customer emits nothing; with both
                        // present, a missing reservation code becomes "" via orEmpty.
                        if (token != null && customer != null) {
                            emitter.onNext(
                                LoggedInEffect(
                                    token,
                                    customer,
                                    sharedPreferences.getString("reservationCode", null).orEmpty(),
                                    loadProfileState()
                                )
                            )
                        }
                        emitter.onComplete()
                    }
                        .flatMap { effect ->
                            if (effect is LoggedInEffect) {
                                // Only a restored session gets analytics identification and
                                // device-token registration; passing null makes
                                // registerDeviceToken fetch the current Firebase token.
                                identifyCustomer(effect.user)
                                registerDeviceToken(null)
                            }
                            Observable.just(effect)
                        }

                }
                is KycAction -> {
                    saveReservation(action)
                }
                is SignedInAction -> {
                    signIn(action.token, action.user)
                }
                is LogoutAction -> {
                    // The exception is only logged as a warning; the server logout runs only if
                    // the user was in SignedInState when the action arrived.
                    timber.log.Timber.w(AuthRejectedException())
                    logout(state.state is AuthState.SignedInState)
                }
                is SignedInFromScratchAction -> {
                    // concat subscribes to signIn only after saveReservation completes; the
                    // reservation code and profile state that saveReservation writes are then read
                    // back by signIn, so its LoggedInEffect carries them and the state passes
                    // through KycState and ends in SignedInState.
                    Observable.concat(
                        saveReservation(
                            KycAction(
                                action.reservationCode,
                                action.user,
                                action.profileState
                            )
                        ),
                        signIn(action.token, action.user)
                    )

                }
                is UpdateReservationCodeAction -> {
                    // Only a code that is not stored yet gets saved
                    when(sharedPreferences.getString("reservationCode", null).isNullOrEmpty()){
                        // An empty stored string counts as not stored too. Example: stored "" and
                        // action "R1" stores "R1" and emits the effect; stored "R0" emits nothing,
                        // and the state keeps its code.
                        true -> {
                            action.reservationCode.also { code ->
                                sharedPreferences.edit().putString("reservationCode", code).apply()
                            }.let {
                                Observable.just<AuthorizationEffect>(UpdateReservationCodeEffect(it))
                            }
                        }
                        false -> {
                            Observable.empty()
                        }
                    }
                }
                is UpdateProfileStateAction -> {
                    // Always overwrites, serialised with Gson under the same key loadProfileState
                    // parses.
                    action.profileState.also { profileState ->
                        sharedPreferences.edit().putString("profileState", gson.toJson(profileState)).apply()
                    }.let {
                        Observable.just<AuthorizationEffect>(UpdateProfileStateEffect(it))
                    }
                }
                is UpdateCustomerAction -> {
                    // The repository copy is updated first; the effect then replaces the user held
                    // in memory.
                    action.customer.also {
                        customerRepository.saveCustomer(it)
                    }.let {
                        Observable.just<AuthorizationEffect>(UpdateCustomerEffect(it))
                    }
                }
                is CheckAuthAction -> {
                    // Holds the whole current AuthState, not only a code.
                    val reservationCode = state.state
                    // Parsed once, before branching; null when missing or malformed.
                    val loadProfileState = loadProfileState()

                    when(reservationCode){
                        is AuthState.LoggedOutState -> {
                            // Logged out with no token: nothing to do. Logged out but still
                            // holding a token: logout(false) clears local data without a server
                            // call.
                            if (authTokenStorage.token == null) {
                                timber.log.Timber.w(AuthCancelledException())
                                Observable.empty()
                            } else {
                                timber.log.Timber.e(AuthRetryException())
                                logout(false)
                            }
                        }
                        is AuthState.SignedInState -> {
                            when {
                                // A signed-in user with a non-blank code and a parseable stored
                                // profile state is moved to KycState through
                                // ExecuteEffect(KycAction); the token is left as it is. Any other
                                // signed-in case logs out, server logout included.
                                !reservationCode.reservationCode.isBlank() && loadProfileState != null -> {
                                    timber.log.Timber.w(MissingReservationEvent())
                                    Observable.just<AuthorizationEffect>(
                                        ExecuteEffect(
                                            KycAction(
                                                reservationCode.reservationCode,
                                                reservationCode.user,
                                                loadProfileState
                                            )
                                        )
                                    )
                                }
                                else -> {
                                    timber.log.Timber.w(AuthTimeoutException())
                                    logout(true)
                                }
                            }
                        }
                        else -> {
                            // Reached only from KycState, which holds no token, so the server
                            // logout is skipped.
                            timber.log.Timber.w(AuthTimeoutException())
                            logout(false)
                        }
                    }
                }
                is UpdateFirebaseTokenAction -> {
                    // Emits no effect; the registration runs when the empty Observable completes,
                    // and only if the state was signed in when the action arrived.
                    Observable.empty<AuthorizationEffect>().doOnComplete {
                        if (state.state is AuthState.SignedInState) {
                            registerDeviceToken(action.token)
                        }
                    }
                }
            }
        }

        /**
         * Returns null both when the key is absent and when Gson throws JsonSyntaxException, so
         * callers cannot tell the two cases apart.
         */
        private fun loadProfileState(): ApptByConfirmationResponse.ProfileState? {
            sharedPreferences.getString("profileState", null)?.let { json ->
                var profileState: ApptByConfirmationResponse.ProfileState? = null
                try {
                    profileState =  gson.fromJson(json, ApptByConfirmationResponse.ProfileState::class.java)
                } catch (e: JsonSyntaxException) {
                    timber.log.Timber.e("Tried to get a customer from prefs, but it's null")
                }

                return profileState
            }
            return null
        }

        /**
         * A non-null token is sent at once; null asks FirebaseMessaging for its current token and
         * sends it from the completion callback, asynchronously.
         */
        private fun registerDeviceToken(token: String?) {
            if (token != null) {
                sendDeviceToken(token)
            } else {
                (FirebaseMessaging.getInstance().token as com.google.android.gms.tasks.Task<Any?>).addOnCompleteListener(
                    FcmTokenListener { fcmToken: Any? ->
                        sendDeviceToken(fcmToken as String)
                    }
                )
            }
        }

        /** Registers the device for pushes: [token], or the current Firebase token when null. */
        fun updateDeviceToken(token: String?) = registerDeviceToken(token)

        /**
         * Sets the analytics user id and sends the customer's email and first name as user
         * attributes.
         */
        private fun identifyCustomer(customer: Customer) {
            analyticsService.identify(customer.id)
            piiService.setUserAttributes(
                mapOf(
                    "email" to customer.email,
                    "name" to customer.firstName
                )
            )
        }

        /**
         * The Disposable returned by subscribe is not kept, so the request runs on the io
         * scheduler and finishes on its own; an error is only logged and never reaches the
         * feature.
         */
        @SuppressLint("CheckResult")
        private fun sendDeviceToken(token: String) {
            signInApi.sendDeviceToken(SetDeviceTokenRequest(token))
                .subscribeOn(Schedulers.io())
                .subscribe({}, { throwable -> timber.log.Timber.w(throwable) })
        }

        /**
         * Writes both keys in one editor and then emits ExecuteEffect(action), which the reducer
         * turns into KycState with the same values.
         */
        private fun saveReservation(action: KycAction): Observable<AuthorizationEffect> {
            return Observable
                .create { emitter ->
                    sharedPreferences.edit().putString("reservationCode", action.reservationCode)
                        .putString("profileState", gson.toJson(action.profileState)).apply()
                    emitter.onNext(ExecuteEffect(action))
                    emitter.onComplete()
                }
        }

        /**
         * Order: token stored, customer saved, analytics identified, LoggedInEffect emitted;
         * registerDeviceToken(null) runs only after the Observable completes.
         */
        private fun signIn(token: String, customer: Customer): Observable<AuthorizationEffect> {
            return Observable
                .create<AuthorizationEffect> { emitter ->
                    // The signed-in customer's token goes with every later call (AuthorizationInterceptor reads it).
                    authTokenStorage.token = token
                    customerRepository.saveCustomer(customer)
                    identifyCustomer(customer)
                    emitter.onNext(
                        LoggedInEffect(
                            token,
                            customer,
                            sharedPreferences.getString("reservationCode", null).orEmpty(),
                            loadProfileState()
                        )
                    )
                    emitter.onComplete()
                }
                .doOnComplete { registerDeviceToken(null) }
        }

        /**
         * Drops the current authorization as a logout does (the server logout only when [loggedIn]),
         * for an effect that would sign in a user without an id.
         */
        fun resetAuthorization(loggedIn: Boolean): Observable<AuthorizationEffect> = logout(loggedIn)

        /**
         * Built from the inside out but runs from the outside in: when subscribed, the server
         * logout (only if loggedIn) runs first, then cacheManager.openRealm(), then prefs and
         * token are cleared and ExecuteEffect(LogoutAction) is emitted.
         */
        private fun logout(loggedIn: Boolean): Observable<AuthorizationEffect> {
            return Observable
                .create<AuthorizationEffect> { emitter ->
                    sharedPreferences.edit().remove("reservationCode").remove("profileState").apply()
                    // Clears both reservation keys before telling the token storage the token has
                    // expired, so a later InitAction or signIn finds no reservation left behind.
                    authTokenStorage.onTokenExpired()
                    emitter.onNext(ExecuteEffect(LogoutAction))
                    emitter.onComplete()
                }
                .let {
                    // The local clearing stage starts only after openRealm completes.
                    cacheManager.openRealm()
                        .andThen(it)
                }
                .let {
                    // observeOn makes the rest of the chain continue on the main thread once the
                    // server call finishes. onErrorResumeNext resubscribes the local stage on any
                    // error. Example: logout(true) with a failing network still clears prefs and
                    // ends in LoggedOutState.
                    when (loggedIn) {
                        true -> signInApi.logout()
                        else -> Completable.complete()
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .andThen(it)
                        .onErrorResumeNext(it)
                }
        }

        /**
         * Pure function of (state, effect); it returns the same state instance when an effect
         * changes nothing.
         */
        class StateReducer :
            (AuthorizationFeatureState, AuthorizationEffect) -> AuthorizationFeatureState {
            override operator fun invoke(
                state: AuthorizationFeatureState,
                effect: AuthorizationEffect
            ): AuthorizationFeatureState {
                // Every effect type has its own branch; wrapped actions other than LogoutAction
                // and KycAction fall to else and keep the state.
                return when (effect) {
                    is ExecuteEffect -> when (val wish = effect.wish) {
                        is LogoutAction -> {
                            state.copy(
                                state = AuthState.LoggedOutState
                            )
                        }
                        is KycAction -> {
                            state.copy(
                                state = AuthState.KycState(
                                    wish.reservationCode,
                                    wish.user,
                                    wish.profileState
                                )
                            )
                        }
                        else -> {
                            state
                        }
                    }
                    is LoggedInEffect -> {
                        state.copy(
                            state = AuthState.SignedInState(
                                effect.token,
                                effect.user,
                                effect.reservationCode,
                                effect.profileState
                            )
                        )
                    }
                    is UpdateReservationCodeEffect -> {
                        // In KycState a code equal to the current one returns the same instance,
                        // and a different one replaces only the code. SignedInState is always
                        // copied, even when equal. A LoggedOut state ignores the effect.
                        when(val authState = state.state){
                            is AuthState.KycState -> {
                                when(effect.code == authState.reservationCode){
                                    true -> {
                                        state
                                    }
                                    false -> {
                                        state.copy(
                                            state = authState.copy(reservationCode = effect.code)
                                        )
                                    }
                                }
                            }
                            is AuthState.SignedInState -> {
                                state.copy(
                                    state = authState.copy(reservationCode = effect.code)
                                )
                            }
                            else -> {
                                state
                            }
                        }
                    }
                    is UpdateProfileStateEffect -> {
                        // Same rule as the reservation-code branch: KycState changes only on a
                        // different value, SignedInState is always copied, LoggedOut is ignored.
                        when(val authState = state.state){
                            is AuthState.KycState -> {
                                when(effect.profileState == authState.profileState){
                                    true -> {
                                        state
                                    }
                                    false -> {
                                        state.copy(
                                            state = authState.copy(profileState = effect.profileState)
                                        )
                                    }
                                }
                            }
                            is AuthState.SignedInState -> {
                                state.copy(
                                    state = authState.copy(profileState = effect.profileState)
                                )
                            }
                            else -> {
                                state
                            }
                        }
                    }
                    is UpdateCustomerEffect -> {
                        // Uses data-class equality on Customer: in KycState an equal customer
                        // keeps the state, SignedInState always gets a copy, and LoggedOut ignores
                        // the effect.
                        when(val authState = state.state){
                            is AuthState.KycState -> {
                                when(effect.customer == authState.user){
                                    true -> {
                                        state
                                    }
                                    false -> {
                                        state.copy(
                                            state = authState.copy(user = effect.customer)
                                        )
                                    }
                                }
                            }
                            is AuthState.SignedInState -> {
                                state.copy(
                                    state = authState.copy(user = effect.customer)
                                )
                            }
                            else -> {
                                state
                            }
                        }
                    }
                }
            }

        }
    }
}
