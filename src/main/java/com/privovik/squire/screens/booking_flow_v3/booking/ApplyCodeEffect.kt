package com.privovik.squire.screens.booking_flow_v3.booking

import app.error.text.ApiResult
import app.mapper.AppMappers
import com.privovik.squire.data.features.appointments.api.ValidatePromoCodeRequest
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import feature.appointments.ApplyCodeInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

private class ApplyCodeEffect(
    private val info: BookingInfo,
    private val promoCode: String,
) {
    /**
     * shop, finalBarberInfo and services must be non-null. These !! run before any flow exists, so
     * they throw out of invoke instead of reaching the catch below.
     */
    suspend operator fun invoke(deps: BookingFlow.Deps): Flow<BookingFlow.Action> {
        //check to see if it's a promo code or gift card code
        val shop = info.orderSelection.shop!!
        // Null unless the customer is an existing one, so new customers validate without an id.
        val customerId = (info.customerInfo as? CustomerInfo.ExistingCustomer)?.customer?.id
        val barberId = info.orderSelection.finalBarberInfo!!.barber.id

        val request = ValidatePromoCodeRequest(
            customerId = customerId,
            barberId = barberId,
            shopId = info.orderSelection.shop!!.id,
            code = promoCode,
            serviceIds = info.orderSelection.services!!.map {
                ValidatePromoCodeRequest.ServiceIdRequest(it.id)
            }
        )
        // A validation failure yields the single Failed action. Only success goes on to touch the
        // cart.
        return when (val result = deps.appointmentsRepository.validatePromoCode(shop, request)) {
            is ApiResult.Success -> PerformCartInfoUpdateContinuation(info.orderSelection) { orderSelection ->
                val cartId = info.orderSelection.cartId!!
                // Read again from the current-customer repository, so this can differ from the id
                // sent for validation.
                val customerId = deps.currentCustomerRepository.getCurrentCustomer()?.id
                // The validated result decides whether the code goes into giftCardCode or
                // promoCode. The other field keeps what toCartRequest produced.
                val newRequest = when (val applyCodeResult = result.value) {
                    is ApplyCodeInput.GiftCard -> AppMappers.toCartRequest(info, customerId).copy(
                        giftCardCode = applyCodeResult.code
                    )

                    is ApplyCodeInput.Promo -> AppMappers.toCartRequest(info, customerId).copy(
                        promoCode = applyCodeResult.code
                    )
                }
                deps.cartRepository.updateCart(
                    shop,
                    cartId,
                    newRequest
                )
            }.catch {
                // Any exception in the update, including a null cartId, becomes Reset instead of
                // failing the flow.
                emit(BookingFlow.Action.ApplyCodeResult.Reset)
            }
            is ApiResult.Failure -> flowOf(BookingFlow.Action.ApplyCodeResult.Failed(result.error))
        }
    }
}
