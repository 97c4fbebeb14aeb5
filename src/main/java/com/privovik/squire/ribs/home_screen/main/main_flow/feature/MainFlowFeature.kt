package com.privovik.squire.ribs.home_screen.main.main_flow.feature

import app.auth.actions.ActionRunnable
import app.home.signin.AppointmentLoadMapper
import app.home.signin.SignInErrorHandler
import app.retrofit.EffectMapper
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.common.logging.ErrorReporter
import com.privovik.entities.Appointment
import com.privovik.entities.Customer
import com.privovik.entities.Location
import com.privovik.entities.Shop
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState.AuthState
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHelper
import android.net.Uri
import com.privovik.squire.utils.DeepLink
import com.privovik.squire.utils.DeepLinkHelper
import com.privovik.squire.utils.DeepLinksAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import shortlink.LinkResolver
import app.callbacks2.CustomerCache as CurrentCustomerRepository
import javax.inject.Inject

/**
 * The main flow's feature: it follows the auth state for the header and drawer, loads the
 * reservation behind a confirmation code, and turns the flow's requests into news that the
 * interactor routes (launch, loaded reservation, links, errors).
 */
class MainFlowFeature @Inject constructor(
    appointmentRepository: AppointmentRepository,
    customerProvider: CustomerRepository,
    customerRepository: CurrentCustomerRepository,
    inAppReviewHelper: InAppReviewHelper,
    authFeature: AuthorizationFeature
) : ActorReducerFeature<MainFlowFeature.Action, MainFlowFeature.Effect, MainFlowFeature.State, MainFlowFeature.News>(
    State(),
    null,
    Actor(appointmentRepository, customerProvider, customerRepository, inAppReviewHelper, authFeature),
    ReducerImpl(),
    NewsPublisherImpl()
) {

    /**
     * [title] is the customer's first name, [subtitle] the e-mail and [hint] the avatar URL; null
     * while unknown. [launched] turns true with the first auth state.
     */
    class State(
        @JvmField val title: String? = null,
        @JvmField val subtitle: String? = null,
        @JvmField val hint: String? = null,
        @JvmField val screen: Screen = Screen.SignUp,
        @JvmField val launched: Boolean = false
    ) {
        /** Declaration order is read by the view state mapper: SignUp, SignIn, Menu, Lookup. */
        enum class Screen { SignUp, SignIn, Menu, Lookup }

        fun copy(
            title: String? = this.title,
            subtitle: String? = this.subtitle,
            hint: String? = this.hint,
            screen: Screen = this.screen,
            launched: Boolean = this.launched
        ) = State(title, subtitle, hint, screen, launched)
    }

    sealed class Action {
        object NoOp : Action()
        object Dismiss : Action()
        object Close : Action()
        data class AuthStateChanged(val state: AuthState) : Action()
        /** Loads the reservation and opens the appointment with [code]. */
        data class OpenReservation(val code: String) : Action()
        /** Loads the reservation of a signed-in customer without opening an appointment. */
        data class ShowSignedIn(val code: String) : Action()
        data class LoadedAppointment(
            @JvmField val response: ApptByConfirmationResponse,
            @JvmField val code: String?
        ) : Action()
        data class OpenShop(val shop: Shop) : Action()
        data class OpenMap(val location: Location) : Action()
        /** Reviews of a shop, or (from an install referral) the appointment with that id. */
        class ShowReviews private constructor(val shop: Shop?, val appointmentId: String?) : Action() {
            constructor(shop: Shop) : this(shop, null)
            constructor(appointmentId: String) : this(null, appointmentId)
        }
        data class ShowTitle(val title: String?) : Action()
        /** A short link: resolved to the link it redirects to, then handled as that link. */
        data class ShortLink(val link: String) : Action()
        /** [appointment] was just booked (in either booking flow). */
        data class AppointmentBooked(val appointment: Appointment) : Action()
    }

    sealed class Effect {
        /**
         * [first] marks the first auth state the flow hears of; [codeStored]: a confirmation code
         * (from a link or a push) is stored.
         */
        data class AuthChanged(val state: AuthState, val first: Boolean, val codeStored: Boolean = false) : Effect()
        data class CustomerLoaded(val customer: Customer) : Effect()
        data class ConfirmationLoaded(val response: ApptByConfirmationResponse, val code: String?) : Effect()
        /** The reservation of a booking just made was loaded. */
        data class BookingLoaded(val response: ApptByConfirmationResponse) : Effect()
        data class LoadFailed(val throwable: Throwable) : Effect()
        data class ErrorOccurred(val throwable: Throwable) : Effect()
        /** The install referrer's appointment could not be loaded. */
        data class ReferralFailed(val throwable: Throwable) : Effect()
        data class TitleChanged(val title: String?) : Effect()
        data class OpenUrl(val url: String) : Effect()
        /** A guest asked for an appointment that is not theirs. */
        object HandleGuestCta : Effect()
        object CloseActiveRib : Effect()
        data class HideMainMenuModal(val link: String) : Effect()
    }

    sealed class News {
        object Launch : News()
        object Navigate : News()
        object DeeplinkAuthRequired : News()
        class Error(@JvmField val throwable: Throwable) : News()
        class ReferralFailed(@JvmField val throwable: Throwable) : News()
        class OpenUrl(@JvmField val url: String) : News()
        /** The reservation of a booking just made: for home's card only. */
        class BookingLoaded(@JvmField val response: ApptByConfirmationResponse) : News()
        class ConfirmationLoaded(
            @JvmField val response: ApptByConfirmationResponse,
            @JvmField val targetAppointmentCode: String?
        ) : News()
    }

    /** What the flow's callbacks reach: the review helper whose state they update. */
    open class Dependencies(@JvmField val inAppReviewHelper: InAppReviewHelper)

    /** What the flow's deferred actions reach; the actor is one. */
    open class MainFlowFeatureHandler(inAppReviewHelper: InAppReviewHelper) : Dependencies(inAppReviewHelper)

    /** Saves a customer that a load brought back. */
    open class ActorImpl(@JvmField val customerRepository: CustomerRepository)

    /** Tracks the deep links the flow opens. */
    open class Handler(@JvmField val analytics: DeepLinksAnalytics)

    /** What the flow hears of: the reservation behind a confirmation code was loaded. */
    sealed class Event {
        class AppointmentsLoaded(@JvmField val data: ApptByConfirmationResponse) : Event()
    }

    class Actor(
        @JvmField val appointmentRepository: AppointmentRepository,
        @JvmField val customerProvider: CustomerRepository,
        @JvmField val customerRepository: CurrentCustomerRepository,
        inAppReviewHelper: InAppReviewHelper,
        @JvmField val authRelay: Consumer<AuthorizationFeature.AuthorizationAction>
    ) : MainFlowFeatureHandler(inAppReviewHelper), (State, Action) -> Observable<out Effect> {

        override fun invoke(state: State, action: Action): Observable<out Effect> = when (action) {
            is Action.NoOp -> Observable.empty()
            // The code that a link or a push stored (the authorization feature's "reservationCode" in the app's preferences).
            is Action.AuthStateChanged -> Observable.just(Effect.AuthChanged(action.state, !state.launched,
                !customerRepository.preferences.getString("reservationCode", null).isNullOrEmpty()))
            is Action.OpenReservation -> loadAppointment(action.code, true)
            is Action.ShowSignedIn -> loadAppointment(action.code, false)
            is Action.LoadedAppointment -> Observable.just(Effect.ConfirmationLoaded(action.response, action.code))
            is Action.Dismiss, is Action.Close -> Observable.just(Effect.CloseActiveRib)
            is Action.ShowTitle -> Observable.just(Effect.TitleChanged(action.title))
            // The booking is marked completed for the review prompt (ActionRunnable kind 2); its reservation is loaded with the
            // review check (the customer's appointments go to the review state) and goes onto home's card (BookingLoaded);
            // after that, the new appointment found there lets the review helper weigh the prompt, which opens over it.
            is Action.AppointmentBooked -> {
                ActionRunnable(this, 2).run()
                loadAppointment(action.appointment.confirmationCode.orEmpty(), false, true).cast(Effect::class.java)
                    .map { effect -> if (effect is Effect.ConfirmationLoaded) Effect.BookingLoaded(effect.response) else effect }
                    .doAfterNext { effect -> if (effect is Effect.BookingLoaded) reviewBooking(action.appointment, effect.response) }
            }
            is Action.OpenShop -> openUrl(action.shop.website)
            is Action.OpenMap -> {
                val latitude = action.location.latitude
                val longitude = action.location.longitude
                if (latitude == null || longitude == null) Observable.empty()
                else Observable.just(Effect.OpenUrl("geo:$latitude,$longitude?q=$latitude,$longitude"))
            }
            is Action.ShowReviews -> when {
                action.shop != null -> openUrl(action.shop.yelpID?.takeIf { it.isNotBlank() }
                    ?.let { "https://www.yelp.com/biz/$it" })
                action.appointmentId != null -> appointmentRepository.getAppointment(action.appointmentId)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    // A guest's or another customer's appointment asks for sign-in; else it loads.
                    .flatMap { EffectMapper(this, 7).apply(it) as Observable<out Effect> }
                    // An id that is no appointment falls back to home, as an unreadable referrer does.
                    .onErrorReturn { Effect.ReferralFailed(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                else -> Observable.empty()
            }
            // The redirect's target is parsed and opened as the link it is. Without a redirect (an unknown id) LinkResolver
            // gives the link itself, which opened outward comes back to the app: it ends on home.
            is Action.ShortLink -> Observable.fromCallable { LinkResolver(action.link, 1).call() as String }.filter { it != action.link }
                .subscribeOn(Schedulers.io())
                .map { DeepLinkHelper().handle(Uri.parse(it)) }
                .flatMap { app.retrofit.ResultMapper(this, 9).apply(it) as Observable<out Effect> }
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Loads the reservation behind [code]. A response that belongs to another customer gives
         * nothing; with [openAppointment] the appointment with [code] is opened once loaded.
         */
        fun loadAppointment(code: String, openAppointment: Boolean, checkReview: Boolean = false): Observable<out Effect> {
            if (code.isBlank()) return Observable.empty()
            return appointmentRepository.getAppointmentByConfirmationCode(code)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .map(AppointmentLoadMapper(this, code, openAppointment, checkReview))
                .doOnError(SignInErrorHandler(code, openAppointment, openAppointment, this))
                .flatMap { action ->
                    if (action is Action.LoadedAppointment) {
                        Observable.just<Effect>(Effect.ConfirmationLoaded(action.response, action.code))
                    } else {
                        Observable.empty<Effect>()
                    }
                }
                .onErrorReturn { Effect.LoadFailed(it) }
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Opens what a handled link points at: a reservation code or a booking link loads that
         * appointment (a booking link checks first that it is the customer's); a short link opens.
         */
        fun handleDeepLink(data: DeepLink): Observable<out Effect> = when (data) {
            is DeepLink.ReservationCode -> loadAppointment(data.code, true)
            is DeepLink.BookingLinkDeepLink -> appointmentRepository.getAppointment(data.appointmentId)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .flatMap { EffectMapper(this, 7).apply(it) as Observable<out Effect> }
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .observeOn(AndroidSchedulers.mainThread())
            is DeepLink.ShortLinkDeepLink -> openUrl(data.link)
        }

        /** Hands the loaded copy of the [booked] appointment to the review helper, which shows the prompt when its rules say so. */
        private fun reviewBooking(booked: Appointment, response: ApptByConfirmationResponse) {
            val loaded = response.allAppointments.firstOrNull { it.id == booked.id }
            if (loaded == null) {
                ErrorReporter.error("Could not find the booked appointment ${booked.id} in its reservation")
                return
            }
            inAppReviewHelper.handleState(inAppReviewHelper.state.copy(newAppointment = loaded))
        }

        private fun openUrl(url: String?): Observable<out Effect> =
            if (url.isNullOrBlank()) Observable.empty() else Observable.just(Effect.OpenUrl(url))
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.AuthChanged -> {
                val authState = effect.state
                val user = when (authState) {
                    is AuthState.SignedInState -> authState.user
                    is AuthState.KycState -> authState.user
                    else -> null
                }
                state.copy(
                    title = user?.firstName,
                    subtitle = user?.email,
                    hint = user?.avatar?.url,
                    screen = when (authState) {
                        is AuthState.SignedInState -> State.Screen.Menu
                        is AuthState.KycState -> State.Screen.SignIn
                        // Signed out with a code from a link or a push: the header offers the appointment lookup.
                        else -> if (effect.codeStored) State.Screen.Lookup else State.Screen.SignUp
                    },
                    launched = true
                )
            }
            is Effect.CustomerLoaded -> state.copy(
                title = effect.customer.firstName,
                subtitle = effect.customer.email,
                hint = effect.customer.avatar?.url
            )
            is Effect.TitleChanged -> state.copy(title = effect.title)
            else -> state
        }
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
            // The first auth state starts the launch routing; later ones only restyle the header.
            is Effect.AuthChanged -> if (effect.first) News.Launch else null
            is Effect.ConfirmationLoaded -> News.ConfirmationLoaded(effect.response, effect.code)
            is Effect.BookingLoaded -> News.BookingLoaded(effect.response)
            is Effect.LoadFailed -> News.Error(effect.throwable)
            is Effect.ErrorOccurred -> News.Error(effect.throwable)
            is Effect.ReferralFailed -> News.ReferralFailed(effect.throwable)
            is Effect.OpenUrl -> News.OpenUrl(effect.url)
            is Effect.HideMainMenuModal -> News.OpenUrl(effect.link)
            is Effect.HandleGuestCta -> News.DeeplinkAuthRequired
            is Effect.CloseActiveRib -> News.Navigate
            else -> null
        }
    }
}
