/*
 * Lists the two results the choose-service screen reports to its parent: the chosen services, or
 * cancellation.
 */
package booking.chooseservice

import com.privovik.common.data.service.Service

sealed class BookingChooseServiceOutput {

    data class ServicesSelected(val services: List<Service>) : BookingChooseServiceOutput()

    object Cancelled : BookingChooseServiceOutput()

}
