/*
 * Validates a typed code against the chosen shop, barber, services and, when known, the customer,
 * and then writes the accepted code into the cart. The validation result decides whether the code
 * goes into the cart request's giftCard field or its promoCode field. The cart update is passed as
 * a block to performCartInfoUpdate. A rejected code becomes a one-item flow holding Failed, and
 * exceptions thrown upstream in the update flow are emitted as Failed as well.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import app.error.text.ApiResult
import app.mapper.AppMappers
import com.privovik.squire.data.features.appointments.api.ValidatePromoCodeRequest
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.data.features.appointments.PromoValidationResult as ApplyCodeInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

internal class ApplyCodeEffect(
    private val info: BookingInfo,
    private val promoCode: String,
) {
    /**
     * shop, a barber (the final one, else the chosen one) and services must be non-null. These !! run before any flow exists, so
     * they throw out of invoke instead of reaching the catch below.
     */
    suspend operator fun invoke(deps: BookingFlow.Deps): Flow<BookingFlow.Action> {
        //check to see if it's a promo code or gift card code
        val shop = info.orderSelection.shop!!
        // Only an ExistingCustomer supplies an id here; for any other customerInfo the code is
        // validated with a null customerId.
        val customerId = (info.customerInfo as? CustomerInfo.ExistingCustomer)?.customer?.id
        // finalBarberInfo takes precedence over effectiveBarberInfo, and the !! throws only when
        // both are null.
        val barberId = (info.orderSelection.finalBarberInfo ?: info.orderSelection.effectiveBarberInfo)!!.getId()

        val request = ValidatePromoCodeRequest(
            customerId = customerId,
            barberId = barberId,
            shopId = info.orderSelection.shop!!.id,
            code = promoCode,
            serviceIds = info.orderSelection.services!!.map {
                ValidatePromoCodeRequest.ServiceIdRequest(it.id)
            }
        )
        // Success leads into the cart update flow, while Failure returns at once without touching
        // the cart.
        return when (val result = deps.appointmentsRepository.validatePromoCode(shop, request)) {
            is ApiResult.Success -> performCartInfoUpdate(info.orderSelection) {
                val cartId = info.orderSelection.cartId!!
                // This shadows the outer customerId and comes from the current customer repository
                // rather than from customerInfo, so the cart request can carry an id that
                // validation did not.
                val customerId = deps.currentCustomerRepository.getCurrentCustomer()?.id
                // Both branches build the same cart request from info; they differ only in which
                // field receives the validated code.
                val newRequest = when (val applyCodeResult = result.value) {
                    is ApplyCodeInput.GiftCard -> with(AppMappers) { info.toCartRequest(customerId) }.copy(
                        giftCard = applyCodeResult.code
                    )

                    is ApplyCodeInput.PromoCode -> with(AppMappers) { info.toCartRequest(customerId) }.copy(
                        promoCode = applyCodeResult.code
                    )
                }
                deps.cartRepository.updateCart(
                    shop,
                    cartId,
                    newRequest
                )
            }.catch {
                // The exception itself is wrapped in Failed, so a failing cart update ends the
                // flow with a result instead of an error.
                emit(BookingFlow.Action.PromoCodeResult.Failed(it))
            }
            is ApiResult.Failure -> flowOf(BookingFlow.Action.PromoCodeResult.Failed(result.error))
        }
    }
}
