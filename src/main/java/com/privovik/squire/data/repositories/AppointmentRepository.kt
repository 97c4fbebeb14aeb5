package com.privovik.squire.data.repositories

import bv.e_2
import com.privovik.entities.Appointment
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import nu.p_2
import tu.a_2
import javax.inject.Inject

class AppointmentRepository @Inject constructor(
    private val api: AppointmentsApi,
    private val customerRepository: CustomerRepository,
    private val brandInfoProvider: BrandInfoProvider
) {
    /**
     * Goes straight to the API and uses no brand check.
     */
    fun getAppointment(appointmentId: String): p_2<Appointment> {
        return api.getAppointment(appointmentId)
    }

    fun getAppointmentByConfirmationCode(code: String): p_2<ApptByConfirmationResponse> {
        val brandId = brandInfoProvider.brandId
        // An empty brand id selects the flagship endpoints, otherwise the branded ones.
        return if (brandId.isEmpty()) {
            api.getFlagshipAppointmentByConfirmationCode(code)
        } else {
            api.getBrandedAppointmentByConfirmationCode(code, brandId)
        }
    }

    fun getAppointments(
        customerId: String? = null): p_2<ApptByConfirmationResponse> {
        // Without an explicit id, the current customer's id is used
        val customerIdCopy = customerId ?: customerRepository.getCurrentCustomer()?.id
        // A null or blank id fails the stream without calling the API.
        if (customerIdCopy.isNullOrBlank()) {
            return e_2(a_2.g_2(
                IllegalStateException("We need to have a customer with id to make this request")))
        }

        val brandId = brandInfoProvider.brandId
        return if (brandId.isEmpty()) {
            api.getFlagshipAllAppointments(customerIdCopy)
        } else {
            api.getBrandedAllAppointments(customerIdCopy, brandId)
        }
    }
}
