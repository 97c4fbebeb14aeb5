/*
 * Runs the phone sign-in screen as an MVICore feature. SignInActor turns each UI wish into a
 * stream of effects, and some of those streams call SignInApi. StateReducer folds each effect into
 * State. NewsPublisher raises one-off news, but only for Effect.Execute. Several wishes are
 * wrapped unchanged in Effect.Execute, some after a short timer, so that the reducer and publisher
 * can react to them. The code entered through DidEnterCode is stored in State and later read by
 * ProceedSendCode, so the delayed DidEnterCode must be reduced before ProceedSendCode is sent.
 */
package auth.signin.phone

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Customer
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuildParams
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import com.privovik.common.logging.ErrorReporter
import java.util.concurrent.TimeUnit

/**
 * The initial phone, customer id and skip flag come from the build params. The same skip flag
 * decides whether the bootstrapper requests a code as soon as the feature starts.
 */
class SignInPhoneFeature(authBuildParams: SignInPhoneBuildParams, signInApi: SignInApi) :
    ActorReducerFeature<SignInPhoneFeature.Wish, SignInPhoneFeature.Effect, SignInPhoneFeature.State, SignInPhoneFeature.News>(
        initialState = State(
            phoneNumber = authBuildParams.phone,
            customerId = authBuildParams.customerId,
            skipFirstPage = authBuildParams.skipFirstPage
        ),
        bootstrapper = ShowCodeBootstrapper(authBuildParams.skipFirstPage),
        actor = SignInActor(signInApi),
        reducer = StateReducer(),
        newsPublisher = NewsPublisher()
    ) {

    /**
     * codeState drives the code text field. requestingCode is true only from RequestingCode until
     * that request succeeds or fails. token and customer stay null until SucceedValidation has
     * been reduced.
     */
    data class State(
        val showCode: Boolean = false,
        val alreadyShowingCode: Boolean = false,
        val phoneNumber: String = "",
        val customerId: String = "",
        val customer: Customer? = null,
        val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle,
        val skipFirstPage: Boolean = false,
        val isFirstLaunch: Boolean = true,
        val token: String? = null,
        val requestingCode: Boolean = false,
        val code: String = ""
    )

    sealed class Wish {
        object RequestCode : Wish()
        object ResetCode : Wish()
        object ResendCode : Wish()
        data class DidEnterCode(val code: String) : Wish()
        data class SetPhoneNumber(val number: String) : Wish()
        /**
         * These optional fields are passed straight into the sign-in request. The code itself is
         * not part of this wish and is read from State.
         */
        data class ProceedSendCode(val lastName: String? = null, val phone: String? = null, val email: String? = null) : Wish()

        data class ConfirmShowCode(val showing: Boolean) : Wish()

        object CancelCode : Wish()

        object ExitPage : Wish()
    }

    sealed class Effect {
        data class SetPhone(val phone: String) : Effect()
        /**
         * Execute carries a wish through to the reducer and news publisher, so that a wish with no
         * work of its own can still change state or raise news.
         */
        data class Execute(val wish: Wish) : Effect()

        object RequestingCode : Effect()

        object ResetEffect : Effect()

        data class RequestCodeSuccess(val customerId: String, val phone: String) : Effect()
        data class RequestingCodeFailed(val throwable: Throwable) : Effect()
        object StartedProcessing : Effect()
        data class SucceedValidation(val token: String, val user: Customer) : Effect()
        object InvalidCode : Effect()
    }

    sealed class News {
        data class SignInPhoneorized(val token: String, val customer: Customer) : News()

        object NavigateNext : News()
    }

    /**
     * When skipFirstPage is true, RequestCode is dispatched once at startup, so the code page
     * opens and a code is requested without user action. When it is false, nothing is dispatched.
     */
    private class ShowCodeBootstrapper(val showCode: Boolean) : Function0<Observable<Wish>> {
        override fun invoke(): Observable<Wish> {
            return if (showCode) Observable.just(Wish.RequestCode) else Observable.empty()
        }
    }

    private class SignInActor(private val signInApi: SignInApi) :
        Function2<State, Wish, Observable<Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            return when (wish) {
                is Wish.RequestCode -> {
                    // Execute(RequestCode) is emitted before the request effects, so showCode is
                    // already true when RequestCodeSuccess is reduced. ResendCode skips this step
                    // and leaves showCode as it is.
                    requestCode(state).startWith(Observable.just(Effect.Execute(wish)))
                }
                is Wish.ResendCode -> requestCode(state)
                is Wish.ConfirmShowCode -> Observable.just(Effect.Execute(wish))
                is Wish.SetPhoneNumber -> Observable.just(Effect.SetPhone(wish.number))
                is Wish.CancelCode -> Observable.just(Effect.Execute(wish))
                is Wish.DidEnterCode -> wish.delayedEffect(300)
                is Wish.ProceedSendCode -> signInWithPhoneCode(state, wish)
                is Wish.ExitPage -> wish.delayedEffect(200)
                is Wish.ResetCode -> Observable.just(Effect.ResetEffect)
            }
        }


        /**
         * Emits RequestingCode first, then either RequestCodeSuccess or RequestingCodeFailed.
         * onErrorReturn turns any API error into an effect, so the stream ends without an error.
         * The cast widens the type so that onErrorReturn can return a different Effect subclass.
         */
        private fun requestCode(state: State): Observable<Effect> {
            return signInApi.requestAuthCodeByPhone(
                requestCodeByPhoneRequest = SignInApi.RequestCodeByPhoneRequest(
                    customerId = state.customerId,
                    phone = state.phoneNumber
                )
            )
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> Effect.RequestCodeSuccess(response.customerId, response.phone) }
                .cast(Effect::class.java)
                .onErrorReturn { throwable -> Effect.RequestingCodeFailed(throwable) }
                .startWith(Effect.RequestingCode)
        }

        private fun signInWithPhoneCode(
            state: State,
            wish: Wish.ProceedSendCode
        ): Observable<Effect> {
            // A blank customer id is only reported to ErrorReporter. The request is still sent
            // with that id.
            if(state.customerId.isBlank()) {
                ErrorReporter.report("Customer id must not be empty! $state")
            }
            // the result is emitted no earlier than two seconds after the request
            return Single.zip(
                signInApi.signInWithPhoneCode(
                    SignInApi.SignInWithPhoneCodeRequest(
                        customerId = state.customerId,
                        code = state.code,
                        email = wish.email,
                        phone = wish.phone,
                        lastName = wish.lastName
                    )
                ),
                Single.timer(2, TimeUnit.SECONDS),
                BiFunction { response, _: Long -> response }
            )
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    Observable.just<Effect>(Effect.SucceedValidation(response.token, response.customer))
                }
                .onErrorReturn { Effect.InvalidCode }
                .startWith(Effect.StartedProcessing)
        }

        /**
         * Observable.timer emits after the given delay on the RxJava computation scheduler, and
         * the result is moved to the main thread. For example, DidEnterCode reaches the reducer as
         * Execute about 300 ms after the wish.
         */
        private fun Wish.delayedEffect(delayInMillis: Long): Observable<Effect> = Observable.timer(delayInMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                Effect.Execute(this)
            }

    }

    private class StateReducer : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                // Hides the code page and clears the field state. The stored code, token and
                // customer are kept.
                Effect.ResetEffect -> state.copy(showCode = false, codeState = VerificationCodeTextfield.State.Idle)
                // Processing is shown at once, and the zipped two-second timer keeps it visible
                // for at least that long.
                Effect.StartedProcessing -> state.copy(codeState = VerificationCodeTextfield.State.Processing)
                is Effect.SucceedValidation -> state.copy(
                    customer = effect.user,
                    codeState = VerificationCodeTextfield.State.Valid,
                    token = effect.token
                )
                is Effect.RequestCodeSuccess -> state.copy(
                    codeState = if(state.showCode) VerificationCodeTextfield.State.Resent else state.codeState,
                    requestingCode = false
                )
                // requestingCode is set back to false by both the success and the failure effect.
                Effect.RequestingCode -> state.copy(requestingCode = true)
                is Effect.RequestingCodeFailed -> state.copy(requestingCode = false, codeState = VerificationCodeTextfield.State.Idle)
                is Effect.Execute -> {
                    // Only the wishes that the actor wraps in Execute reach this branch. Any other
                    // wish leaves the state unchanged.
                    when(val originalWish = effect.wish) {
                        is Wish.ExitPage -> state
                        is Wish.RequestCode -> state.copy(showCode = true, isFirstLaunch = false)
                        is Wish.ConfirmShowCode -> state.copy(alreadyShowingCode = originalWish.showing)
                        is Wish.CancelCode -> state.copy(codeState = VerificationCodeTextfield.State.Idle)
                        is Wish.DidEnterCode -> state.copy(codeState = VerificationCodeTextfield.State.Processing, code = originalWish.code)
                        else -> state
                    }
                }
                is Effect.SetPhone -> state.copy(phoneNumber = effect.phone)
                // Any error from the sign-in call, including a network failure, ends up here as
                // Invalid.
                Effect.InvalidCode -> state.copy(
                    codeState = VerificationCodeTextfield.State.Invalid
                )
            }
        }
    }

    private class NewsPublisher() :
        Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            // Only Execute effects can produce news. DidEnterCode raises NavigateNext after its
            // 300 ms delay. ExitPage force-unwraps token and customer, so it must only be sent
            // after SucceedValidation has been reduced; otherwise it throws.
            if(effect !is Effect.Execute) return null
            val originalWish = effect.wish
            return when (originalWish) {
                is Wish.ExitPage -> News.SignInPhoneorized(token = state.token!!, customer = state.customer!!)
                is Wish.DidEnterCode -> News.NavigateNext
                else -> null
            }
        }
    }
}
