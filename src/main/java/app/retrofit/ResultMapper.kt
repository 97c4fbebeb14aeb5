/*
 * Packs another set of Rx mapping functions into one class for the sign-in, booking, cards, deep
 * link and profile flows, each chosen by kind and fed a captured owner. Branches return different
 * shapes: plain effects, a possibly null barber, Observables of effects or a failing Completable,
 * so each kind fits only the operator it was built for. Kinds 3 and 7 always throw when applied,
 * and every cast is checked only when apply runs.
 */
package app.retrofit

import analytics.tracking.AnalyticsEvent
import app.deeplink.DeepLinkResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableError
import com.privovik.entities.Customer
import com.privovik.entities.Photo
import com.privovik.entities.Professional
import com.privovik.squire.data.network.error.RetrofitException
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.network.responses.AuthResponse
import com.privovik.squire.data.network.responses.SignupResponse
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature
import io.reactivex.functions.Function
import java.util.HashMap
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

/**
 * Functions used by Rx operators: [kind] selects the function that [apply] runs,
 * [owner] is the value it captured.
 */
class ResultMapper(private val owner: Any, private val kind: Int): Function<Any, Any?> {
    /**
     * The result is nullable because kind 4 yields null when no professional matches.
     */
    override fun apply(t: Any): Any? {

        when (kind) {
            0 -> {
                // Same conversion as the Observable error mapper, but wrapped as a Completable
                // that fails at once.
                val exception = (owner as RxCallAdapterFactory.ErrorMappingCallAdapter<*>).toRetrofitException(t as Throwable)
                return CompletableError(exception)
            }

            1 -> {
                val actor = owner as AuthEmailFeature.Actor
                val response = t as AuthResponse
                // Fetches the customer with the new token and switches to the main thread, then
                // emits three effects in this order: CustomerLoaded, SucceedValidation with the
                // token, and Execute(Refresh).
                return actor.customerRepository.getCustomer(response.token)
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap({ customer -> Observable.just<AuthEmailFeature.Effect>(AuthEmailFeature.Effect.CustomerLoaded(customer), AuthEmailFeature.Effect.SucceedValidation(response.token), AuthEmailFeature.Effect.Execute(AuthEmailFeature.Wish.Refresh)) }, false, Integer.MAX_VALUE)
            }

            2 -> {
                val params = owner as AuthEmailFeature.Wish
                val original = t as Long
                // Whatever Long arrives, the captured wish is issued again as an Execute effect.
                return AuthEmailFeature.Effect.Execute(params)
            }

            3 -> {
                // No feature maps sign-up responses through here: SignupFeature sets the customer
                // itself (Wish.SignedIn -> Effect.SetCustomer).
                throw IllegalStateException("kind 3 is not used: SignupFeature maps its own responses")
            }

            4 -> {
                val professionalId = owner as String
                val resp = t as List<*>
                // Takes the first professional whose barber id equals the captured id and returns
                // that barber; no match or a null barber gives null, and an element that is not a
                // Professional throws.
                return (resp.find { (it as Professional).barber?.id == professionalId } as Professional?)?.barber
            }

            5 -> {
                val actor = owner as BookingFeature.WishActor
                val error = t as Throwable
                // Every booking error is turned into display text, logged and tracked as a payment
                // failure before any branch is chosen.
                val errorText = actor.errorDelegate.mapError(error)
                timber.log.Timber.e(error, "Couldn't create a booking: %s", errorText)
                actor.analyticsService.track(AnalyticsEvent("Payment Failure"))
                if (error is RetrofitException) {
                    val response = error.response
                    if (response != null) {
                        val code = response
                            .raw()
                            .code
                        // HTTP 409 takes precedence over the body's code: it yields BookFailed
                        // wrapping a waiting-list conflict and shows no message.
                        if (code == 409) {
                            return ObservableJust(
                                BookingFeature.Effect.BookFailed(
                                    BookingFeature.WaitingListConflictThrowable(
                                        error
                                    )
                                )
                            )
                        }
                    }
                }
                return if (error is RetrofitException) {
                    // The error code is read from the "code" entry of the error body, which may hold
                    // a JSON list of objects with a "code" or the code itself
                    var errorCode: String? = null
                    // Network errors are built without a response, so the code stays null and the
                    // result is BookFailed.
                    if (error.kind != RetrofitException.ErrorKind.NETWORK) {
                        // A body that cannot be read as a map is treated as having no code.
                        val errorMap = try {
                            error.getErrorBodyAs(HashMap::class.java) as HashMap<String, Any>
                        } catch (e: Exception) {
                            null
                        }
                        if (errorMap != null && errorMap.containsKey("code")) {
                            errorCode = try {
                                // For a code entry of [{"code":"X"}], the first object's code X is
                                // used; plain text, an empty list, a non-map element or a missing
                                // inner code throws here, and the catch then uses the entry itself
                                // when it is a non-empty string.
                                val codes = GsonInstrumentation.fromJson(Gson(), errorMap["code"] as String, List::class.java)
                                val code = (codes[0] as Map<String, Any>)["code"] as String
                                code.takeIf { it.isNotEmpty() }
                            } catch (e: Exception) {
                                (errorMap["code"] as? String)?.takeIf { it.isNotEmpty() }
                            }
                        }
                    }
                    // Only MembershipDiscountPromoCompoundingNotAllowed is handled separately, by
                    // showing the error text and returning BookDiscountConflict; any other code,
                    // or a null one, gives BookFailed.
                    when (errorCode) {
                        "MembershipDiscountPromoCompoundingNotAllowed" -> {
                            actor.errorShower.showText(errorText)
                            ObservableJust(BookingFeature.Effect.BookDiscountConflict(error))
                        }
                        else -> {
                            ObservableJust(BookingFeature.Effect.BookFailed(error))
                        }
                    }
                } else {
                    ObservableJust(BookingFeature.Effect.BookFailed(error))
                }
            }

            6 -> {
                val original = owner as Customer
                val apptResp = t as ApptByConfirmationResponse
                // Keeps the customer captured before the request and pairs it with the profile
                // state the server returned.
                return BookingFeature.Effect.CustomerRequiredInformationUpdated(
                    original, apptResp.profileState
                )
            }

            7 -> {
                // No feature maps location filters through here: ChooseLocationFeature loads its
                // shops itself.
                throw IllegalStateException("kind 7 is not used: ChooseLocationFeature loads its own shops")
            }

            8 -> {
                val feature = owner as CardsFeature.Actor
                val original = t as Throwable
                // FailedToLoad with the error is emitted first, then the cards are loaded again
                // with the flag set to true.
                return (feature.loadCards(true) as Observable<CardsFeature.Effect>).startWith(CardsFeature.Effect.FailedToLoad(original))
            }

            9 -> {
                val actor = owner as MainFlowFeature.Actor
                // Only Success defers to the actor; NotHandled, Cancelled and Error all just close
                // the active rib, and OpenLink closes it and then hides the main menu modal with
                // the link.
                return when (val action = t as DeepLinkResult) {
                    is DeepLinkResult.Success ->
                        actor.handleDeepLink(action.data)

                    is DeepLinkResult.NotHandled ->
                        Observable.just(MainFlowFeature.Effect.CloseActiveRib)

                    is DeepLinkResult.Cancelled ->
                        Observable.just(MainFlowFeature.Effect.CloseActiveRib)

                    is DeepLinkResult.Error ->
                        Observable.just(MainFlowFeature.Effect.CloseActiveRib)

                    is DeepLinkResult.OpenLink ->
                        Observable.just<MainFlowFeature.Effect>(
                            MainFlowFeature.Effect.CloseActiveRib,
                            MainFlowFeature.Effect.HideMainMenuModal(action.link)
                        )
                }
            }

            else -> {
                // Any kind other than 0 to 9 lands here: when a Photo arrives, the customer is
                // refreshed from the repository and returned as an Observable.
                val feature = owner as ProfileFeature.Actor
                val customer = t as Photo
                return feature.customerRepository.refreshCustomer().toObservable()
            }
        }
    }
}
