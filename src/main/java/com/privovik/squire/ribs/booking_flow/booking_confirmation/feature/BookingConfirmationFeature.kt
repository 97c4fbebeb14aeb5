/*
 * Drives the booking confirmation screen as an MVICore actor-reducer feature. Wishes go to
 * WishHandler, which turns each one into a stream of effects, some of them loaded from the
 * appointment repository. StateReducer folds each effect into an immutable State that holds the
 * appointment and two visibility flags. EventReducer then maps the same effect, together with the
 * new state, to an optional one-off Event for navigation or sign-in. At startup the bootstrapper
 * checks authorization once and, unless the user is signed in, queues a delayed wish that shows
 * the sign-in prompt.
 */
package com.privovik.squire.ribs.booking_flow.booking_confirmation.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Address
import com.privovik.entities.Appointment
import com.privovik.entities.Customer
import com.privovik.entities.Location
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Only the repository and authorization feature are injected; the bootstrapper and actor hold
 * them, while both reducers keep no state of their own.
 */
class BookingConfirmationFeature @Inject constructor(
  repository: AppointmentRepository,
  authorizationFeature: AuthorizationFeature
) : ActorReducerFeature<BookingConfirmationFeature.Wish, BookingConfirmationFeature.Effect, BookingConfirmationFeature.State, BookingConfirmationFeature.Event>(
  initialState = State(),
  bootstrapper = AuthorizationStatusSupplier(authorizationFeature),
  actor = WishHandler(repository),
  reducer = StateReducer(),
  newsPublisher = EventReducer()
) {
  sealed class Wish {
    object RecurringWish : Wish()
    object AddToCalendarWish : Wish()
    object GetDirectionsWish : Wish()
    object PriceBreakdownWish : Wish()
    object DelayedWish : Wish()
    object RefreshWish : Wish()
    object DismissWish : Wish()
    object SignInWish : Wish()
    object ClearSignInWish : Wish()
    object ShareWish : Wish()

    data class SetWaitingListRecord(val waitingListRecord: Appointment) : Wish()
    data class SetAppointmentFromId(val appointmentId: String) : Wish()
    data class SetAppointment(val appointment: Appointment) : Wish()
  }

  sealed class Effect {
    object SignInEffect : Effect()
    object DismissEffect : Effect()
    object OpenCalendarEffect : Effect()
    object AddToCalendarEffect : Effect()
    object ReloadEffect : Effect()
    object ShowSignInEffect : Effect()
    object HideSignInEffect : Effect()
    object TogglePriceBreakdownEffect : Effect()

    data class SetWaitingListRecord(val waitingListRecord: Appointment) : Effect()
    data class SetAppointment(val appointment: Appointment) : Effect()
    data class ErrorHappened(val throwable: Throwable) : Effect()
    data class GetDirections(
      val loc: Location?,
      val address: Address?
    ) : Effect()
  }

  sealed class Event {
    data class SignIn(
      val customer: Customer,
      val profileState: ApptByConfirmationResponse.ProfileState?
    ) : Event()
    data class ShowDirections(
      val loc: Location?,
      val address: Address?
    ) : Event()
    data class OpenSetRecurring(val appointmentId: String) : Event()
    data class AddToCalendar(val appointment: Appointment) : Event()
    object DismissEvent : Event()
    object ReturnToCalendarEvent : Event()
  }

  /**
   * appointment stays null until a SetAppointment or SetWaitingListRecord effect arrives, so every
   * reader must handle the null case.
   */
  data class State(
    @JvmField val appointment: Appointment? = null,
    @JvmField val showPriceBreakdown: Boolean = false,
    @JvmField val showSignIn: Boolean = false
  )

  class AuthorizationStatusSupplier(
    private val authorizationFeature: AuthorizationFeature
  ) : () -> Observable<Wish> {
    override fun invoke(): Observable<Wish> {
      // The authorization state is read once at bootstrap, so a later change of sign-in status
      // does not withdraw a DelayedWish already emitted.
      val item = authorizationFeature.state.state
      // Signed-in users start with no wish
      return if (item is AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState) {
        Observable.empty()
      } else {
        Observable.just(Wish.DelayedWish)
      }
    }
  }

  /**
   * Most wishes map one-to-one onto an effect; only DelayedWish, RefreshWish and
   * SetAppointmentFromId do asynchronous work.
   */
  class WishHandler(
    private val repository: AppointmentRepository
  ) : (State, Wish) -> Observable<Effect> {
    override fun invoke(state: State, wish: Wish): Observable<Effect> {
      return when (wish) {
        Wish.DelayedWish -> {
          // The timer emits on RxJava's computation scheduler by default, so observeOn moves the
          // ShowSignInEffect to the main thread, 1200 ms after the wish.
          Observable.timer(1_200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map<Effect> { Effect.ShowSignInEffect }
        }
        Wish.DismissWish -> Observable.just(Effect.DismissEffect)
        // Reloads the current appointment by its id; with no appointment loaded, the id falls back
        // to an empty string.
        Wish.RefreshWish -> loadAppointment(state.appointment?.id ?: "")
        // ShareWish changes no state and ends as ReturnToCalendarEvent through ReloadEffect.
        Wish.ShareWish -> Observable.just(Effect.ReloadEffect)
        Wish.PriceBreakdownWish -> Observable.just(Effect.TogglePriceBreakdownEffect)
        // ClearSignInWish yields SignInEffect, which publishes the SignIn event, while SignInWish
        // only hides the prompt through HideSignInEffect.
        Wish.ClearSignInWish -> Observable.just(Effect.SignInEffect)
        Wish.SignInWish -> Observable.just(Effect.HideSignInEffect)
        Wish.RecurringWish -> Observable.just(Effect.OpenCalendarEffect)
        Wish.AddToCalendarWish -> Observable.just(Effect.AddToCalendarEffect)
        Wish.GetDirectionsWish -> {
          val shop = state.appointment?.shop
          val location = shop?.location
          // Directions need at least a location or an address; when both are missing, nothing is
          // emitted, so no state change or event follows.
          if (location == null && shop?.address == null) {
            Timber.e("Trying to get directions without having a shop address or location")
            return Observable.empty<Effect>()
          }
          // The check above guarantees a non-null shop here, because a null shop makes both
          // checked values null. The cast widens the stream to Observable<Effect> to match the
          // other branches.
          Observable.just(Effect.GetDirections(shop!!.location, shop.address)).cast(Effect::class.java)
        }
        is Wish.SetAppointment -> {
          val appointment = wish.appointment
          Observable.just(Effect.SetAppointment(appointment))
        }
        is Wish.SetAppointmentFromId -> {
          loadAppointment(wish.appointmentId)
        }
        is Wish.SetWaitingListRecord -> {
          val appointment = wish.waitingListRecord
          Observable.just(Effect.SetWaitingListRecord(appointment))
        }
      }
    }

    private fun loadAppointment(appointmentId: String): Observable<Effect> {
      // The request runs on the io scheduler and delivers on the main thread. A failure is logged
      // and turned into an ErrorHappened effect, so the feature's stream does not end with an
      // error.
      return repository.getAppointment(appointmentId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .toObservable()
        .map { Effect.SetAppointment(it) }
        .cast(Effect::class.java)
        .doOnError(Timber.Forest::e)
        .onErrorReturn { Effect.ErrorHappened(it) }
    }
  }

  class StateReducer : (State, Effect) -> State {
    override fun invoke(
      state: State,
      effect: Effect
    ): State {
      var newState = state
      when (effect) {
        is Effect.SetAppointment -> {
          val newAppointment = effect.appointment
          // Example: an appointment with one membership discount opens the breakdown, and null or
          // empty discounts close it, whatever the flag was before.
          val priceBreakdown = newAppointment.membershipDiscounts.isNullOrEmpty().not()
          newState = newState.copy(
            appointment = newAppointment,
            showPriceBreakdown = priceBreakdown
          )
        }
        Effect.ShowSignInEffect -> {
          newState = newState.copy(
            showSignIn = true
          )
        }
        Effect.HideSignInEffect -> {
          newState = newState.copy(
            showSignIn = false
          )
        }
        is Effect.SetWaitingListRecord -> {
          // Unlike SetAppointment, a waiting-list record keeps the current showPriceBreakdown
          // value.
          newState = newState.copy(
            appointment = effect.waitingListRecord
          )
        }
        Effect.TogglePriceBreakdownEffect -> {
          newState = newState.copy(
            showPriceBreakdown = newState.showPriceBreakdown.not()
          )
        }
        is Effect.ErrorHappened,
        is Effect.GetDirections,
        Effect.DismissEffect,
        Effect.ReloadEffect,
        Effect.SignInEffect,
        Effect.OpenCalendarEffect,
        Effect.AddToCalendarEffect -> {}
      }
      return newState
    }
  }

  class EventReducer : (Wish, Effect, State) -> Event? {
    override fun invoke(
      wish: Wish,
      effect: Effect,
      state: State
    ): Event? {
      // The state passed in has already been reduced for this effect. A null result publishes no
      // news, which is the case for errors and for effects that only change state.
      return when (effect) {
        is Effect.ErrorHappened -> null
        Effect.ShowSignInEffect,
        Effect.HideSignInEffect,
        Effect.TogglePriceBreakdownEffect -> null
        Effect.DismissEffect -> Event.DismissEvent
        Effect.ReloadEffect -> Event.ReturnToCalendarEvent
        is Effect.SetWaitingListRecord,
        is Effect.SetAppointment -> {
          null
        }
        // Sign-in news needs a customer on the loaded appointment; without one it logs at wtf
        // level and publishes nothing. The profile state is always passed as null here.
        Effect.SignInEffect -> {
          val customer = state.appointment?.customer
          customer?.let {
            Event.SignIn(customer, null)
          } ?: run {
            Timber.wtf("Trying to sign in from booking flow with empty customer")
            null
          }
        }
        Effect.OpenCalendarEffect -> {
          // With no appointment loaded, the recurring screen receives an empty id instead of being
          // skipped.
          Event.OpenSetRecurring(
            state.appointment?.id ?: ""
          )
        }
        Effect.AddToCalendarEffect -> {
          // Calendar news carries the whole appointment, so it is only published once one is
          // loaded; otherwise the error is logged and null is returned.
          state.appointment?.let {
            Event.AddToCalendar(it)
          } ?: run {
            Timber.e("Trying to open a calendar when appointment is null")
            null
          }
        }
        is Effect.GetDirections -> Event.ShowDirections(
          effect.loc,
          effect.address
        )
      }
    }
  }
}
