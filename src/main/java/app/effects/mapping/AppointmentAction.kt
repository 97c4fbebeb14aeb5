package app.effects.mapping

import app.di.MessageView
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Appointment
import com.privovik.entities.Customer
import com.privovik.resources.Text
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.CustomerRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date

/**
 * The feature of the appointment details screen (old RIB flow). It holds the appointment shown and what the screen
 * may offer for it, reloads it, applies a tip or a promo code to it, asks for a cancel confirmation, and hands the
 * user's requests that other parts carry out (rebook, cancel, maps, calendar, child screens) on as [News]: for the
 * details' parent, and the [AppointmentEffects] that its interactor carries out.
 */
class AppointmentAction(
    appointment: Appointment,
    appointmentRepository: AppointmentRepository,
    customerRepository: CustomerRepository,
    messageView: MessageView,
    errorMapper: ErrorDelegate,
    authorizationFeature: AuthorizationFeature,
) : ActorReducerFeature<AppointmentAction.Wish, AppointmentAction.Effect, AppointmentAction.State, Any>(
    initialState = State(
        appointment = appointment,
        signedIn = authorizationFeature.state.state is
            AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState,
        profile = customerRepository.getCachedCustomer(),
    ),
    actor = Actor(appointmentRepository, errorMapper, messageView),
    reducer = { state, effect -> reduce(state, effect) },
    newsPublisher = { wish, effect, state -> news(wish, effect, state) },
) {

    /** What the feature is asked to do. */
    interface Wish {
        /**
         * Apply a tip (an amount in cents) or a promo code (a String) to the appointment; an Appointment is the one the
         * tip screen saved its tip on, shown as it is.
         */
        data class Apply(val value: Any) : Wish
    }

    /** The details view's events, and the appointment handed in from outside. */
    sealed class Event : Wish {
        object Rebook : Event()
        object EditPayment : Event()
        object CallShop : Event()
        object Reschedule : Event()
        /** The repeat row or link: the appointment's recurring settings. */
        object SetRecurring : Event()
        object ShareAppointment : Event()
        object Directions : Event()
        object AddTip : Event()
        object ViewShop : Event()
        object OpenMap : Event()
        object Cancel : Event()
        data class ChangeTip(val value: Any?) : Event()
        object Retry : Event()
        object Back : Event()

        /** The appointment changed elsewhere (rescheduled, made recurring): show the new one. */
        data class AppointmentUpdated(val appointment: Appointment) : Event()

        /** The appointment as the server now has it. */
        data class Selected(val appointment: Appointment) : Event()
    }

    /** The signed-in state and the customer, fed from the authorization feature. */
    sealed class AuthResult : Wish {
        data class SignedIn(val signedIn: Boolean) : AuthResult()
        data class Profile(val profile: Customer?) : AuthResult()
    }

    /** Shows or hides the cancel confirmation. */
    sealed class Update : Wish {
        data class Value(val value: Boolean) : Update()
    }

    sealed class Effect {
        object Loading : Effect()
        data class Loaded(val appointment: Appointment, val confirmed: Boolean) : Effect()
        data class Failed(val error: Throwable) : Effect()
        data class ErrorOccurred(val error: Throwable) : Effect()
        data class SignedIn(val signedIn: Boolean) : Effect()
        data class ProfileChanged(val profile: Customer?) : Effect()
        data class DismissRequested(val requested: Boolean) : Effect()
        object CancelConfirmed : Effect()
        data class Forward(val event: Event) : Effect()
    }

    /** Gives the text shown for an error. */
    fun interface ErrorText {
        fun map(error: Throwable): Text
    }

    /** Shows a text message to the user. */
    fun interface TextShower {
        fun show(message: Text)
    }

    /**
     * What a cancel's error handling (SwitchCallback kind 1) needs: the error's text and where to show it. A refusal
     * to cancel only shows its message; any other error becomes [Effect.Failed].
     */
    class Cancel(@JvmField val errorMapper: ErrorText, @JvmField val messageView: TextShower) {
        constructor(errorDelegate: ErrorDelegate, view: MessageView) : this(errorDelegate::mapError, view::showText)
    }

    /** What the details' parent is to do; on the same news stream as the interactor's [AppointmentEffects] (ScreenEventDispatcher kind 1 takes each news as one). */
    sealed class News : AppointmentEffects.Effect() {
        object Retry : News()
        data class Rebook(val appointment: Appointment) : News()
        object Cancel : News()
    }

    /**
     * The appointment shown; [dismissRequested] is true while the cancel confirmation shows, [confirmed] once the
     * appointment was changed from this screen. What the screen offers follows from the appointment and the sign-in.
     */
    data class State(
        @JvmField val appointment: Appointment,
        @JvmField val signedIn: Boolean = false,
        @JvmField val profile: Customer? = null,
        @JvmField val isLoading: Boolean = false,
        @JvmField val error: Throwable? = null,
        @JvmField val dismissRequested: Boolean = false,
        @JvmField val confirmed: Boolean = false,
    ) {
        /** The appointment has started (or is over). */
        @JvmField
        val isPast: Boolean = Date().after(appointment.dateTime)

        /** Only a signed-in customer changes an upcoming appointment that is not cancelled. */
        @JvmField
        val isEditable: Boolean = signedIn && !appointment.isCancelled && !isPast

        @JvmField
        val showRebook: Boolean = isPast || appointment.isCancelled

        @JvmField
        val showReschedule: Boolean = isEditable

        @JvmField
        val showCancel: Boolean = isEditable
    }

    /** Carries out the wishes; a failed call shows its message, or becomes [Effect.Failed]. */
    class Actor(
        @JvmField val repository: AppointmentRepository,
        @JvmField val errorMapper: ErrorDelegate,
        @JvmField val messageView: MessageView,
    ) : (State, Wish) -> ObservableSource<out Effect> {

        override fun invoke(state: State, wish: Wish): ObservableSource<out Effect> = when (wish) {
            is Event.Retry -> reload(state.appointment.id)
            is app.feature.handlers.AppointmentFeature.AppointmentAction.Refresh -> reload(state.appointment.id)
            is app.feature.handlers.AppointmentFeature.AppointmentAction.Close -> Observable.just(Effect.DismissRequested(false))
            is Event.Selected -> Observable.just(Effect.Loaded(wish.appointment, state.confirmed))
            is Event.AppointmentUpdated -> Observable.just(Effect.Loaded(wish.appointment, true))
            // The first cancel asks for a confirmation, a second one while it shows confirms: the backend cancels it.
            is Event.Cancel -> if (state.dismissRequested) cancel(state.appointment.id) else Observable.just(Effect.DismissRequested(true))
            // "No" (or closing the card) while the cancel confirmation shows only hides it.
            is Event.Back -> Observable.just(if (state.dismissRequested) Effect.DismissRequested(false) else Effect.Forward(wish))
            is Event -> Observable.just(Effect.Forward(wish))
            is AuthResult.SignedIn -> Observable.just(Effect.SignedIn(wish.signedIn))
            is AuthResult.Profile -> Observable.just(Effect.ProfileChanged(wish.profile))
            is Update.Value -> Observable.just(Effect.DismissRequested(wish.value))
            is Wish.Apply -> if (wish.value is Appointment) Observable.just(Effect.Loaded(wish.value, true)) else apply(state.appointment.id, wish.value)
            else -> Observable.empty()
        }

        private fun reload(appointmentId: String): Observable<Effect> =
            repository.getAppointment(appointmentId).toObservable()
                .map<Effect> { Effect.Loaded(it, false) }
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.Loading)

        /**
         * Sets the appointment's status to cancelled; the cancelled appointment is then shown and the parent told. A
         * barber's refusal only shows its message (as SwitchCallback's kind 1 has it), any other error becomes [Effect.Failed].
         */
        private fun cancel(appointmentId: String): Observable<Effect> =
            repository.api.updateAppointment(appointmentId, mapOf("status" to Appointment.Status.Cancelled.statusCode)).toObservable()
                .flatMap<Effect> { Observable.just(Effect.Loaded(it, true), Effect.CancelConfirmed) }
                .onErrorResumeNext { error: Throwable ->
                    val message = errorMapper.mapError(error)
                    if (message is Text.PlainText && "barber doesn't allow cancellations" in message.value) {
                        messageView.showText(message)
                        Observable.empty<Effect>()
                    } else Observable.just(Effect.Failed(error))
                }
                .observeOn(AndroidSchedulers.mainThread())

        /** An Int is a tip in cents, a String a promo code; either is saved on the appointment. */
        private fun apply(appointmentId: String, value: Any): Observable<Effect> {
            val field = if (value is String) "promoCode" else "tipAmount"
            return repository.api.updateAppointment(appointmentId, mapOf(field to value)).toObservable()
                .map<Effect> { Effect.Loaded(it, true) }
                .onErrorResumeNext { error: Throwable ->
                    messageView.showText(errorMapper.mapError(error))
                    Observable.just(Effect.Failed(error))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.Loading)
        }
    }

    private companion object {

        fun reduce(state: State, effect: Effect): State = when (effect) {
            is Effect.Loading -> state.copy(isLoading = true, error = null)
            is Effect.Loaded -> state.copy(
                appointment = effect.appointment,
                isLoading = false,
                error = null,
                confirmed = state.confirmed || effect.confirmed,
            )
            is Effect.Failed -> state.copy(isLoading = false)
            is Effect.ErrorOccurred -> state.copy(isLoading = false, error = effect.error)
            is Effect.SignedIn -> state.copy(signedIn = effect.signedIn)
            is Effect.ProfileChanged -> state.copy(profile = effect.profile)
            is Effect.DismissRequested -> state.copy(dismissRequested = effect.requested)
            is Effect.CancelConfirmed -> state.copy(dismissRequested = false)
            is Effect.Forward -> state
        }

        /**
         * Rebook and a confirmed cancel go to the parent; the other view events become the [AppointmentEffects] that the
         * interactor carries out (maps, calendar, child screens, back). Every news is a [News]: the interactor's
         * NewsEffectMapper takes each as one. An event with no such effect (calling the shop, viewing it, the map
         * image, a tip change) makes no news.
         */
        fun news(wish: Wish, effect: Effect, state: State): Any? = when (effect) {
            is Effect.Forward -> when (effect.event) {
                is Event.Rebook -> News.Rebook(state.appointment)
                is Event.Back -> if (state.dismissRequested) null else AppointmentEffects.Effect.Back
                // "Directions" shows the shop on a map (the interactor hands it to MapsNavigator).
                is Event.Directions -> AppointmentEffects.Effect.ShowOnMap(state.appointment.shop?.location, state.appointment.shop?.address)
                is Event.EditPayment -> AppointmentEffects.Effect.ShowPromoCode(state.appointment)
                is Event.AddTip -> AppointmentEffects.Effect.ShowAddTip(state.appointment)
                is Event.Reschedule -> state.appointment.let {
                    AppointmentEffects.Effect.ShowReschedule(it.id, it.shopId, it.barberId, it.shop?.timezone.orEmpty(), it.duration, it.isRecurring)
                }
                is Event.SetRecurring -> AppointmentEffects.Effect.ShowRecurringSettings(state.appointment.id)
                // "Add to calendar" (the view's share event) hands the appointment to the calendar app.
                is Event.ShareAppointment -> AppointmentEffects.Effect.AddToCalendar(state.appointment)
                else -> null
            }
            is Effect.CancelConfirmed -> News.Cancel
            else -> null
        }
    }
}
