/*
 * Runs the email sign-in screen as an MVICore actor–reducer feature. UI wishes go to Actor, which
 * emits effects; Reducer folds each effect into State, and PostProcessor turns some effects into
 * News for the outside. Network calls run on the io scheduler, and their results are observed on
 * the Android main thread, so reducer input arrives there. The initial state comes from the build
 * params, and when skipFirstPage is set, Start is issued at once. The usual order is: request a
 * code (Start, SubmitEmail or ResendCode), enter it (DidEnterCode, which stores it in State.code),
 * sign in with it (ProceedSendCode), and then publish Authorized on a Refresh Execute effect.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.feature

import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.internal.operators.observable.ObservableJust
import com.privovik.common.utils.ViewUtils
import com.privovik.entities.Customer
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams
import com.privovik.squireui.inputs.VerificationCodeTextfield
import app.di.MessageView
import app.feature.handlers.MultiCaseFunction
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.SignInErrorMapper
import app.mappers.ResponseMapper
import app.navigation.factories.PredicateFactory
import app.retrofit.EffectMapper
import app.retrofit.ResultMapper
import auth.email.EmailSignInErrorMapper
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.privovik.resources.Text
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * A missing email or customerId becomes "" in the first State rather than null. An empty email
 * makes any code request fail at once, and an empty customerId sends the request down the username
 * path.
 */
class AuthEmailFeature @Inject constructor(
    authEmailBuildParams: AuthEmailBuildParams,
    errorDelegate: ErrorDelegate,
    signInApi: SignInApi,
    appointmentRepository: AppointmentRepository,
    customerRepository: CustomerRepository,
    errorShower: MessageView,
) : ActorReducerFeature<AuthEmailFeature.Wish, AuthEmailFeature.Effect, AuthEmailFeature.State, AuthEmailFeature.News>(
    State(
        email = authEmailBuildParams.email ?: "",
        customerId = authEmailBuildParams.customerId ?: "",
        skipFirstPage = authEmailBuildParams.skipFirstPage,
    ),
    InitialEffects(authEmailBuildParams.skipFirstPage),
    Actor(signInApi, appointmentRepository, customerRepository, errorShower, errorDelegate),
    Reducer(),
    PostProcessor(),
) {

    /**
     * Single immutable screen state that only Reducer replaces via copy. token is set only by
     * SucceedValidation and customer only by CustomerLoaded, and PostProcessor needs both on
     * Refresh. code is written only when an Execute(DidEnterCode) effect is reduced, so
     * ProceedSendCode sends whatever was last stored there.
     */
    data class State (
        val showCode: Boolean = false,
        val alreadyShowingCode: Boolean = false,
        val email: String? = null,
        val maskedEmail: String? = null,
        val emailError: Boolean = false,
        val customerId: String = "",
        val phoneLast4: String? = null,
        val customer: Customer? = null,
        val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle,
        val skipFirstPage: Boolean = false,
        val isFirstLaunch: Boolean = true,
        val token: String? = null,
        val requestingCode: Boolean = false,
        val code: String = "",
    )

    /**
     * UI intents handed to Actor together with the current State.
     */
    sealed class Wish {
        object Start: Wish()
        object Close : Wish()
        data class UpdateEmail(val email: String) : Wish()
        object ResendCode : Wish()
        object SubmitEmail : Wish()
        data class ConfirmShowCode(val showing: Boolean) : Wish()
        object Refresh : Wish()
        object Hide : Wish()
        data class DidEnterCode(val code: String) : Wish()
        data class ProceedSendCode(
            val lastName: String? = null,
            val phone: String? = null,
            val email: String? = null
        ) : Wish()
    }

    /**
     * Outputs of Actor that Reducer applies in the order emitted. Execute carries a wish through
     * so Reducer and PostProcessor can react to the wish itself.
     */
    sealed class  Effect {
        data class Execute(val wish: Wish): Effect()
        data class CustomerIdLoaded(
            val customerId: String,
            val phoneLast4: String?,
            val maskedEmail: String?,
        ) : Effect()
        data class CustomerLoaded(val customer: Customer) : Effect()
        data class CustomerStateLoaded(
            val customerId: String,
            val phoneLast4: String?,
            val maskedEmail: String?,
            val apptByConfirmationResponse: ApptByConfirmationResponse
        ) : Effect()
        object RequestingCode: Effect()
        data class RequestingCodeFailed(val throwable: Throwable) : Effect()
        object StartedProcessing: Effect()
        data class  SucceedValidation(val token: String) : Effect()
        object InvalidCode : Effect()
        object Idle: Effect()
        data class SetEmail(val phone: String) : Effect()
        data class EmailCorrectnessChanged(val correct: Boolean) : Effect()
    }

    /**
     * One-off events for the parent, produced only by PostProcessor.
     */
    sealed class News {
        data class Authorized(val token: String, val customer: Customer) : News()
        object Dismissed: News()
        data class CustomerStateLoaded(val apptByConfirmationResponse: ApptByConfirmationResponse): News()
    }

    /**
     * Supplies the wishes issued when the feature starts: Start when skipFirstPage is true,
     * otherwise nothing.
     */
    class InitialEffects(private val showCode: Boolean) : () -> Observable<Wish> {

        override fun invoke(): Observable<Wish> {
            return if (showCode) {
                Observable.just<Wish>(Wish.Start)
            } else {
                // The shared empty observable is typed for any element, so the unchecked cast to
                // Observable<Wish> only tells the compiler what it should hold.
                @Suppress("UNCHECKED_CAST")
                (ObservableEmpty.INSTANCE as Observable<Wish>)
            }
        }
    }


    /**
     * Maps each wish plus current state to a stream of effects. Effects put in front with
     * startWith reach Reducer before any network result, which is how loading flags are set first.
     */
    class Actor(
        private val signInApi: SignInApi,
        val appointmentRepository: AppointmentRepository,
        val customerRepository: CustomerRepository,
        private val errorShower: MessageView,
        private val errorDelegate: ErrorDelegate
    ) : (State, Wish) -> Observable<Effect> {

        /** Where error messages go: shown to the user. */
        @JvmField
        val errorRelay: Consumer<Text> = Consumer { errorShower.showText(it) }

        /** Turns a failure into the message to show; [mapper] reads the server's plain message. */
        @JvmField
        val errorHandler = ErrorHandler(errorDelegate)

        /**
         * Hands the failure and the plain-message mapper to errorDelegate.mapPlainMessage and
         * returns the Text it produces.
         */
        class ErrorHandler(private val errorDelegate: ErrorDelegate) {
            fun handle(error: Throwable, mapper: (String) -> Text?): Text = errorDelegate.mapPlainMessage(error, mapper)
        }

        /** A failed sign-in with the code: its message is shown and the code is marked invalid. */
        private fun signInFailed(error: Throwable): Effect {
            // Runs inside onErrorReturn after observeOn(main), so the message is pushed to
            // errorShower on the main thread before InvalidCode is reduced.
            errorRelay.accept(errorHandler.handle(error) { SignInErrorMapper(error).invoke(it) as Text? })
            return Effect.InvalidCode
        }

        /**
         * Observable.timer emits one tick after millis, and that tick is switched to the main
         * thread and turned into an effect by ResultMapper built from the wish.
         */
        private fun delayedEffect(wish: Wish, millis: Long): Observable<Effect> {
            return Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map(ResultMapper(wish, 2) as Function<Long, Effect>)
        }

        /**
         * Returns a stream that opens with RequestingCode so requestingCode becomes true, and then
         * yields the outcome as an effect.
         */
        private fun requestCode(state: State): Observable<Effect> {
            // Without an email no request is made. Reducing RequestingCodeFailed clears showCode,
            // resets codeState to Idle and clears requestingCode.
            if (state.email.isNullOrEmpty()) {
                val errorMessage = IllegalStateException("Email should not be null")
                Timber.e(errorMessage)
                return ObservableJust<Effect>(Effect.RequestingCodeFailed(errorMessage))
            }

            // An empty customerId selects the username endpoint, which sends only the email.
            // Otherwise the mail endpoint sends both customerId and email.
            if (state.customerId.isEmpty()) {
                val request = signInApi.requestAuthCodeByUsername(SignInApi.UsernameRequestCodeRequest(state.email))
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(EffectMapper(this, 3) as Function<Any, Observable<Effect>>, false, Int.MAX_VALUE)
                // Wrapping in ObservableOnErrorReturn turns a failed request into one final effect
                // from EmailSignInErrorMapper, so the Actor stream completes instead of erroring.
                return ObservableOnErrorReturn(request, EmailSignInErrorMapper(this, 0) as Function<Throwable, Effect>)
                    .startWith(Effect.RequestingCode)
            } else {
                val request = signInApi.requestAuthCodeByMail(SignInApi.EmailRequestCodeRequest(state.customerId, state.email))
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // The response goes through ResponseMapper.authEmailMapper, and a failure goes
                // through MultiCaseFunction. Either way the caller gets an effect rather than an
                // error.
                return (ObservableOnErrorReturn(ObservableMap(request, ResponseMapper.authEmailMapper), MultiCaseFunction(this, 3)) as Observable<Effect>)
                    .startWith(Effect.RequestingCode)
            }
        }

        /**
         * Each branch returns a cold observable that MVICore subscribes to; the network branches
         * do nothing until then.
         */
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            return when (wish) {

                is Wish.Start -> {
                    // Execute(Start) is emitted first, so Reducer sets showCode and clears
                    // isFirstLaunch before RequestingCode and the request outcome arrive.
                    requestCode(state).startWith(ObservableJust<Effect>(Effect.Execute(wish)))
                }

                is Wish.ResendCode -> {
                    // Resending reuses the same path as the first request, including the
                    // empty-email check and the choice of endpoint by customerId.
                    requestCode(state)
                }

                is Wish.SubmitEmail -> {
                    requestCode(state)
                }

                is Wish.ConfirmShowCode -> ObservableJust<Effect>(Effect.Execute(wish))

                is Wish.Hide -> ObservableJust<Effect>(Effect.Execute(wish))

                is Wish.DidEnterCode -> delayedEffect(wish, 300)

                is Wish.ProceedSendCode -> {
                    // A blank customerId is only logged; the request is still sent with it.
                    if (state.customerId.isBlank()) Timber.wtf("Customer id must not be empty! $state")
                    // The email in State decides the endpoint: phone-code sign-in when it is null
                    // or empty, email-code sign-in otherwise. Both send State.code plus the
                    // optional wish fields.
                    val field = if (state.email.isNullOrEmpty()) {
                        signInApi.signInWithPhoneCode(
                            SignInApi.SignInWithPhoneCodeRequest(
                                state.customerId,
                                state.code,
                                wish.email,
                                wish.phone,
                                wish.lastName
                            )
                        )
                    } else {
                        signInApi.signInWithEmailCode(
                            SignInApi.SignInWithEmailCodeRequest(
                                state.customerId,
                                state.code,
                                wish.email,
                                wish.phone,
                                wish.lastName
                            )
                        )
                    }
                    // the sign-in request is zipped with a 2 second timer
                    Single.zip(field, Single.timer(2L, TimeUnit.SECONDS), PredicateFactory.instanceX)
                        .toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .flatMap(ResultMapper(this, 1) as Function<Any, Observable<Effect>>, false, Int.MAX_VALUE)
                        .onErrorReturn(::signInFailed)
                        .startWith(Effect.StartedProcessing)
                }

                is Wish.Refresh -> {
                    // Waits 200 ms on the main thread before emitting the Refresh effect.
                    delayedEffect(wish, 200)
                }

                is Wish.UpdateEmail -> {
                    // Email validity is recomputed on every edit, and any correctness effect is
                    // put in front of SetEmail.
                    val email = wish.email
                    val correctEmail = ViewUtils.isValidEmail(email)
                    var effect: Observable<Effect> = ObservableJust<Effect>(Effect.SetEmail(email))
                    // Example: emailError is true and the new text is valid, so the stream is
                    // EmailCorrectnessChanged(true) then SetEmail, and emailError becomes false.
                    // Valid text with no prior error emits only SetEmail. Invalid text always
                    // emits EmailCorrectnessChanged(false) first.
                    if (correctEmail && state.emailError) {
                        effect = effect.startWith(Effect.EmailCorrectnessChanged(true))
                    } else if (!correctEmail) {
                        effect = effect.startWith(Effect.EmailCorrectnessChanged(false))
                    }
                    effect
                }

                is Wish.Close -> {
                    // Idle hides the code view and resets the field to Idle.
                    Observable.just<Effect>(Effect.Idle)
                }
            }
        }
    }

    /**
     * Pure state transitions, one per effect. Nothing here does I/O.
     */
    class Reducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.Execute -> {
                    val wish = effect.wish
                    when (wish) {
                        is Wish.Start -> {
                            state.copy(showCode = true, isFirstLaunch = false)
                        }
                        is Wish.ConfirmShowCode -> {
                            state.copy(alreadyShowingCode = wish.showing)
                        }
                        is Wish.Hide -> {
                            state.copy(codeState = VerificationCodeTextfield.State.Idle)
                        }
                        is Wish.DidEnterCode -> {
                            state.copy(codeState = VerificationCodeTextfield.State.Processing, code = wish.code)
                        }
                        else -> {
                            // Execute for any other wish, such as Refresh, leaves state unchanged
                            // and exists only so PostProcessor can see it.
                            state
                        }
                    }
                }
                is Effect.Idle -> {
                    state.copy(showCode = false, codeState = VerificationCodeTextfield.State.Idle)
                }

                is Effect.StartedProcessing -> {
                    state.copy(codeState = VerificationCodeTextfield.State.Processing)
                }

                is Effect.InvalidCode -> {
                    state.copy(codeState = VerificationCodeTextfield.State.Invalid)
                }

                is Effect.SucceedValidation -> {
                    state.copy(codeState = VerificationCodeTextfield.State.Valid, token = effect.token)
                }

                is Effect.CustomerIdLoaded -> {
                    // The code state becomes Resent only if the code view was already showing.
                    // Example: showCode false → codeState is kept and showCode becomes true;
                    // showCode true → Resent. The code view is shown in both cases.
                    state.copy(
                        maskedEmail = effect.maskedEmail,
                        customerId = effect.customerId,
                        phoneLast4 = effect.phoneLast4,
                        showCode = true,
                        codeState = if (state.showCode) VerificationCodeTextfield.State.Resent else state.codeState,
                        requestingCode = false,
                    )
                }

                is Effect.RequestingCode -> {
                    state.copy(
                        requestingCode = true
                    )
                }

                is Effect.CustomerLoaded -> {
                    state.copy(customer = effect.customer)
                }

                is Effect.CustomerStateLoaded -> {
                    // Unlike CustomerIdLoaded, this always marks the code Resent and also clears
                    // isFirstLaunch.
                    state.copy(
                        maskedEmail = effect.maskedEmail,
                        customerId = effect.customerId,
                        phoneLast4 = effect.phoneLast4,
                        showCode = true,
                        codeState = VerificationCodeTextfield.State.Resent,
                        isFirstLaunch = false,
                        requestingCode = false
                    )
                }

                is Effect.RequestingCodeFailed -> {
                    state.copy(
                        showCode = false,
                        codeState = VerificationCodeTextfield.State.Idle,
                        requestingCode = false
                    )
                }

                is Effect.SetEmail -> {
                    // The value carried by SetEmail is stored as the email.
                    state.copy(email = effect.phone)
                }

                is Effect.EmailCorrectnessChanged -> {
                    // Stores the inverse, so a correct email clears the error flag.
                    state.copy(emailError = !effect.correct)
                }
            }
        }
    }


    /**
     * Runs after each reduction with the new state. Effects with no matching case publish nothing.
     */
    class PostProcessor : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when(effect) {

                is Effect.CustomerStateLoaded -> News.CustomerStateLoaded(effect.apptByConfirmationResponse)

                is Effect.Execute -> when(effect.wish) {

                    is Wish.Refresh -> {
                        // Requires both token and customer in the new state; if either is null,
                        // the !! operator throws.
                        News.Authorized(state.token!!, state.customer!!)
                    }

                    is Wish.DidEnterCode -> News.Dismissed

                    else -> null
                }

                else -> null
            }
        }
    }

}
