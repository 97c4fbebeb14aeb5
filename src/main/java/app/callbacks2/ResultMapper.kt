/*
 * Implements one RxJava Function whose branch is picked by the id given at construction; captured
 * supplies the repository, message, error, wish or actor that branch needs, and the incoming value
 * is cast to the type that branch expects. Branches build time blocks from day responses, fetch a
 * customer, turn failures into error effects, wrap a wish or error in an effect, or build an
 * appointment stream. Any other id opens a deep link. If captured or the input has the wrong type
 * for the branch, the cast throws ClassCastException.
 */
package app.callbacks2

import android.net.Uri
import app.choosetime.ChooseTimeContract
import app.choosetime.TimeBlock2
import app.indexedmappers.IndexedMapper
import auth.signin.phone.SignInPhoneFeature
import app.staticmappers.StaticMappers
import io.reactivex.internal.operators.observable.ObservableMap as a0_2
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn as d0_2
import com.privovik.SquireMOTW.R
import com.privovik.entities.Customer
import com.privovik.squire.data.network.error.RetrofitException
import com.privovik.squire.data.network.responses.DayResponse
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature
import com.privovik.squire.utils.DeepLinkHelper
import io.reactivex.functions.Function as f_2

/**
 * Mapping function whose behaviour is selected by [id]; [captured] is the value
 * the selected mapping works with.
 */
class ResultMapper(
    val captured: Any,
    val id: Int
) : f_2<Any, Any> {
    /**
     * The id is fixed when the object is built, so each call on one instance takes the same
     * branch, and only the input changes.
     */
    override fun apply(t1: Any): Any {
        return when (id) {
            0 -> {
                val barberRepository = captured as BarberRepository
                val time1 = t1 as List<DayResponse>

                // With no days, the result is a suggested block with an empty list and no morning,
                // afternoon or evening blocks.
                if (time1.isEmpty()) ChooseTimeContract.Input.TimesLoaded(
                    TimeBlock2(
                    barberRepository.resourceProvider.getString(R.string.suggested_times), listOf()),
                    listOf()
                )
                else {
                    // Only the first day is used, so with two days the second day's times are
                    // ignored. Null suggestedTimes or a null times object gives empty lists, not
                    // null.
                    val time = time1[0].times

                    ChooseTimeContract.Input.TimesLoaded(
                        TimeBlock2(
                            barberRepository.resourceProvider.getString(R.string.suggested_times),
                            time1[0].suggestedTimes ?: listOf()
                        ),
                        listOf(
                            TimeBlock2(
                                barberRepository.resourceProvider.getString(R.string.morning),
                                time?.morning ?: listOf()
                            ),
                            TimeBlock2(
                                barberRepository.resourceProvider.getString(R.string.afternoon),
                                time?.afternoon ?: listOf()
                            ),
                            TimeBlock2(
                                barberRepository.resourceProvider.getString(R.string.evening),
                                time?.evening ?: listOf()
                            )
                        )
                    )
                }
            }

            // Returns the result of the customer API call made through the captured repository.
            1 -> {
                val customerRepository = captured as CustomerRepository
                t1 as Customer
                customerRepository.customerApi.getCustomer()
            }

            2 -> {
                val errorMessage = captured as String
                val throwable = t1 as Throwable
                // A RetrofitException gives its extracted message, or the captured fallback if
                // that message is empty. Any other throwable gives its own message, or the
                // fallback if that message is null.
                val errorEffect = if (throwable is RetrofitException) {
                    val extractMessage = throwable.extractMessage()
                    AddTipFeature.Effect.ErrorEffect(extractMessage.ifEmpty { errorMessage })
                } else {
                    AddTipFeature.Effect.ErrorEffect(throwable.message ?: errorMessage)
                }
                errorEffect
            }

            // The incoming Long does not affect the result; each call wraps the same captured
            // error.
            3 -> {
                val error = captured as Throwable
                val long = t1 as Long
                ValriNixFeature.Effect.ErrorEffect(error)
            }

            // Each incoming tick produces an Execute effect for the same captured wish.
            4 -> {
                val wish = captured as SignInPhoneFeature.Wish
                val it = t1 as Long
                SignInPhoneFeature.Effect.Execute(wish)
            }

            5 -> {
                val wishActor = captured as BookingFeature.WishActor
                val customer = t1 as Customer

                // Appointments are loaded on the io scheduler and delivered on the Android main
                // thread.
                val appointments = wishActor.appointmentRepository.getAppointments().toObservable().subscribeOn(
                    io.reactivex.schedulers.Schedulers.io()
                ).observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )
                // Each appointment is mapped through an IndexedMapper built with this customer and
                // id 6. Errors are replaced via StaticMappers.BOOKING, so the returned observable
                // does not fail with the loading error.
                d0_2(a0_2(appointments, IndexedMapper(customer, 6)), StaticMappers.BOOKING)
            }

            else -> {
                // Every id other than 0 to 5, including negative ids, ends up here.
                val wishActor = captured as MainFlowFeature.WishActor
                val urlAsString = t1 as String
                val deepLinkHelper: DeepLinkHelper = wishActor.deepLinkHelper
                // The string is parsed as a Uri and passed to the actor's helper, and the helper's
                // result is returned.
                deepLinkHelper.handle(Uri.parse(urlAsString))
            }
        }
    }
}
