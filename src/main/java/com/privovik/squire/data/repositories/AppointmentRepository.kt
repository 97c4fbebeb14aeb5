package com.privovik.squire.data.repositories

import io.reactivex.internal.operators.single.SingleError
import com.privovik.entities.Appointment
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class AppointmentRepository @Inject constructor(
    val api: AppointmentsApi,
    private val customerRepository: CustomerRepository,
    private val brandInfoProvider: BrandInfoProvider
) {
    /**
     * Goes straight to the API and uses no brand check.
     */
    fun getAppointment(appointmentId: String): Single<Appointment> {
        return api.getAppointment(appointmentId)
    }

    fun getAppointmentByConfirmationCode(code: String): Single<ApptByConfirmationResponse> {
        val brandId = brandInfoProvider.brandId
        // An empty brand id selects the flagship endpoints, otherwise the branded ones.
        return if (brandId.isEmpty()) {
            api.getFlagshipAppointmentByConfirmationCode(code)
        } else {
            api.getBrandedAppointmentByConfirmationCode(code, brandId)
        }
    }

    fun getAppointments(
        customerId: String? = null): Single<ApptByConfirmationResponse> {
        // Without an explicit id, the current customer's id is used
        val customerIdCopy = customerId ?: customerRepository.getCurrentCustomer()?.id
        // A null or blank id fails the stream without calling the API.
        if (customerIdCopy.isNullOrBlank()) {
            return Single.error(
                IllegalStateException("We need to have a customer with id to make this request"))
        }

        val brandId = brandInfoProvider.brandId
        return if (brandId.isEmpty()) {
            api.getFlagshipAllAppointments(customerIdCopy)
        } else {
            api.getBrandedAllAppointments(customerIdCopy, brandId)
        }
    }

    /** The appointment that a reschedule starts from (set by the root when details ask for one). */
    private var current: Appointment? = null

    /** The customer's appointments as last fetched, by id; the root refreshes them after a change. */
    val appointments: MutableMap<String, Appointment> = java.util.concurrent.ConcurrentHashMap()

    fun setCurrentAppointment(appointment: Appointment) {
        current = appointment
    }

    /** Refetches one appointment after it was booked or updated. */
    fun fetchAppointment(appointmentId: String): Disposable =
        getAppointment(appointmentId).subscribe({ appointments[it.id] = it }, {})

    /** Refetches the whole list when forced or when nothing was fetched yet. */
    fun fetchAppointments(shouldForceReload: Boolean): Disposable =
        if (!shouldForceReload && appointments.isNotEmpty()) Disposables.disposed()
        else getAppointments().subscribe({ response ->
            appointments.clear()
            response.allAppointments.forEach { appointments[it.id] = it }
        }, {})

    /** A booking cancelled in the booking flow leaves the fetched list. */
    fun reportCanceledBooking(appointment: Appointment) {
        appointments.remove(appointment.id)
    }

    /** An appointment cancelled (or rejected, with no reason) from its details leaves the fetched list. */
    fun reportCancelledAppointment(appointmentId: String, cancelReason: String?) {
        appointments.remove(appointmentId)
    }
}
