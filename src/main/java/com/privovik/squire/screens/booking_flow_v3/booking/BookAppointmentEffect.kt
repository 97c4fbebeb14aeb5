/*
 * Books an appointment as a fixed sequence of steps. It first saves the current booking info to
 * the cart, then checks that cart out. It then loads the appointment linked to the first checkout
 * item and records the customer's agreements when that load succeeds. The steps must run in this
 * order because checkout acts on the cart the first step just updated. The result is always a
 * Booked action that wraps the appointment lookup result.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import app.error.text.ApiResult
import app.mapper.AppMappers
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.common.logging.ErrorReporter
import results.getOrThrow
import kotlin.coroutines.cancellation.CancellationException

private class BookAppointmentEffect(
    private val info: BookingInfo,
) {
    /**
     * Never throws for an Exception other than cancellation. Every failure is reported and returned as Booked carrying a
     * Failure.
     */
    suspend operator fun invoke(deps: BookingFlow.Deps): BookingFlow.Action {
        return try {
            val shop = info.orderSelection.shop!!
            val cartId = info.orderSelection.cartId!!
            val customerId = deps.currentCustomerRepository.getCurrentCustomer()?.id

            val request = AppMappers.toCartRequest(info, customerId)
            // getOrThrow makes a failed update abort before checkout, and the catch below turns it
            // into a Failure.
            deps.cartRepository.updateCart(shop, cartId, request).getOrThrow()

            val checkoutRequest =
                AppMappers.toCartCheckoutRequest(info, customerId)
            val checkoutResponse = deps.cartRepository.cartsApiV1.checkout(
                shop.id,
                cartId,
                checkoutRequest
            ).getOrThrow()

            // Only the first checkout item is read. An empty items list throws here and ends as a
            // reported Failure.
            val appointmentId = checkoutResponse.items[0].appointmentId
            // A null id is logged but not handled here. The !! below then throws, so the booking
            // still ends in the catch.
            if (appointmentId == null)
                ErrorReporter.log("Checkout didn't work as expected, appointmentId is null")

            val appointmentResult = deps.appointmentsRepository.getAppointment(appointmentId!!)
            // Consent is saved only after a successful lookup. A lookup Failure is not thrown and
            // reaches the caller inside Booked.
            when (appointmentResult) {
                is ApiResult.Success -> {
                    BookingFlow.BookingApplyCodeEffects.applyConsent(
                        consentRepository = deps.consentRepository,
                        shop = info.orderSelection.shop,
                        info.agreements!!,
                        appointmentResult.value.customer
                    )
                }
                is ApiResult.Failure -> Unit
            }
            BookingFlow.Action.Booked(appointmentResult)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it stops the coroutine instead of being reported as
            // a failed booking.
            throw e
        } catch (e: Exception) {
            ErrorReporter.report(e)
            BookingFlow.Action.Booked(ApiResult.Failure(e))
        }
    }
}
