package com.privovik.squire.data.repositories

import io.reactivex.internal.operators.single.SingleError
import com.privovik.entities.Appointment
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import io.reactivex.Single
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
}
