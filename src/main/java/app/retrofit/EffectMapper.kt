/*
 * Packs many small Rx mapping functions into one class: kind picks a branch of apply, which casts
 * the captured owner and the incoming value to the types that branch expects. Kinds 0, 3, 6 and 7
 * return Observables meant for flat-mapping or error recovery, while 2, 4, 5 and the default
 * return single effect objects. A mismatched owner or input only shows up as a ClassCastException
 * when apply runs.
 */
package app.retrofit

import auth.email.EmailSignInErrorMapper
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.internal.operators.observable.ObservableError
import io.reactivex.internal.operators.observable.ObservableJust
import com.privovik.entities.Appointment
import com.privovik.entities.Customer
import com.privovik.entities.SelectedPaymentType
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.network.responses.AuthUsernameResponse
import com.privovik.squire.data.network.responses.HomeLocations
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.ValidationResult
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import com.privovik.SquireMOTW.R

/**
 * Functions used by Rx operators: [kind] selects the function that [apply] runs,
 * [owner] is the value it captured.
 */
class EffectMapper(private val owner: Any, private val kind: Int): Function<Any, Any> {
    override fun apply(t: Any): Any {

        when (kind) {
            0 -> {
                // Converts the throwable through the adapter's mapping into an HTTP, network or
                // unexpected RetrofitException, then returns an Observable that fails at once with
                // it, as onErrorResumeNext expects.
                val exception = (owner as RxCallAdapterFactory.ErrorMappingCallAdapter<*>).toRetrofitException(t as Throwable)
                return ObservableError<Any>(Functions.justCallable(exception))
            }

            1 -> {
                val value = owner as CustomerRepository
                val customer = t as Customer
                return value.customerApi.getCustomer()
            }

            2 -> {
                val feature = owner as AddPromoCodeFeature.Wish.ApplyPromoCode
                val validity = t as ValidationResult
                // A non-empty error text means failure, while a null or empty one falls through to
                // success, where a missing amount becomes 0; for example, error "" with amount
                // null gives PromoApplied(code, 0).
                validity.promo.error?.let { error ->
                    if (error.isNotEmpty())
                      return AddPromoCodeFeature.Effect.PromoApplyFailed(error)
                }
                return AddPromoCodeFeature.Effect.PromoApplied(feature.promoCode, validity.promo.promoAmount ?: 0)
            }

            3 -> {
                val actor = owner as AuthEmailFeature.Actor
                val resp = t as AuthUsernameResponse
                // Loads the signed-in customer's appointments on the io scheduler and delivers
                // them on the main thread.
                val customerState = actor.appointmentRepository.getAppointments(resp.customerId)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // Each result is mapped by kind 4, which keeps this response so it can merge in
                // its contact data; any error becomes a value from EmailSignInErrorMapper kind 1
                // instead of ending the stream with an error.
                return ObservableOnErrorReturn(ObservableMap(customerState, EffectMapper(resp, 4)), EmailSignInErrorMapper(actor, 1))
            }

            4 -> {
                val resp = owner as AuthUsernameResponse
                val apptResp = t as ApptByConfirmationResponse

                return AuthEmailFeature.Effect.CustomerStateLoaded(
                    resp.customerId,
                    resp.phone,
                    resp.email,
                    apptResp
                )
            }

            5 -> {
                val last = owner as LocationFilter
                val locationResponse = t as HomeLocations
                val shops = locationResponse.shops?.toList() ?: listOf()
                // Fails only when both the filter and the result are empty; with a non-empty
                // filter, an empty or null shop list still gives ShopsLoaded(emptyList, false).
                if (last.isEmpty() && shops.isEmpty()) {
                    return ChooseLocationFeature.Effect.LoadFailed(
                        IllegalStateException("Shops list must not be empty")
                    )
                }
                return ChooseLocationFeature.Effect.ShopsLoaded(shops, false)
            }

            6 -> {
                val feature = owner as ReserveAndPayFeature.Wish.SelectFallbackPaymentType
                val original = t as Throwable
                timber.log.Timber.e(original)
                val fallback = if (feature.isGooglePayAvailable) SelectedPaymentType.GooglePay else null
                // Logs the error and replaces it with one effect, so the stream completes
                // normally: the fallback is Google Pay when it is available, otherwise a null
                // payment type.
                return ObservableJust(
                    ReserveAndPayFeature.Effect.FallbackPaymentTypeChanged(fallback)
                )
            }

            7 -> {
                val actor = owner as MainFlowFeature.Actor
                val appointment = t as Appointment
                val currentUser = actor.customerProvider.getCurrentCustomer()
                // A signed-in customer whose id differs from the appointment's owner gets the
                // guest flow, e.g. current id 5 and appointment customer 7; without a current user
                // or id, the check falls through to the confirmation code.
                return if (currentUser?.id != null && currentUser.id != appointment.customerId) {
                    Observable.just(MainFlowFeature.Effect.HandleGuestCta)
                } else if (appointment.confirmationCode == null) {
                    Observable.just(MainFlowFeature.Effect.HandleGuestCta)
                } else {
                    // Reached only with a non-null confirmation code, so the forced unwrap holds
                    // here.
                    actor.loadAppointment(appointment.confirmationCode!!, true)
                }
            }

            else -> {
                // Any kind other than 0 to 7, negative ones too, lands here: it shows the generic
                // error message, logs the throwable and returns it as an Error effect.
                val actor = owner as ProfileFeature.Actor
                val error = t as Throwable
                actor.errorShower.showMessage(R.string.error_generic)
                timber.log.Timber.e(error)
                return ProfileFeature.Effect.Error(error)
            }
        }
    }
}
