/*
 * Loads appointments, validates promo codes and books appointments through the appointments API,
 * and turns the responses into app models. Every method returns an ApiResult. API failures come
 * back as a new Failure around the same exception, and Success values are mapped with
 * toAppointment or into a PromoValidationResult. Listing appointments needs the current customer
 * from CustomerRepository and the brand id from BrandInfoProvider, which picks between the
 * customer and brand endpoints. Booking checks out a cart and then reuses getAppointment to fetch
 * the appointment that was created.
 */
package com.privovik.squire.data.features.appointments

import app.error.text.ApiResult
import com.privovik.common.utils.AssertionException
import com.privovik.resources.Text
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.features.appointments.api.ValidatePromoCodeRequest
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.repositories.CustomerRepository
import feature.appointments.AppointmentsInfo
import javax.inject.Inject
import com.privovik.common.logging.ErrorReporter
import appointments.AppointmentsV3Api
import app.mapper.AppMappers
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

private const val BUILD_TYPE = "release"

class AppointmentsRepository
@Inject
constructor(
    private val api: AppointmentsV3Api,
    private val customerRepository: CustomerRepository,
    private val brandInfoProvider: BrandInfoProvider,
) {

    // Fetches one appointment with its related records expanded by the comma-separated include
    // list, then maps the response with toAppointment.
    suspend fun getAppointment(appointmentId: String): ApiResult<Appointment> =
        when (
            val result =
                api.getAppointment(
                    appointmentId = appointmentId,
                    include =
                        "barber," +
                            "appointment_service," +
                            "customer," +
                            "customer.photos," +
                            "payment," +
                            "discount," +
                            "appointment_service.service," +
                            "shop.photos," +
                            "shop.address," +
                            "shop.staticMap," +
                            "discount," +
                            "promos.customer_promo.promo," +
                            "refunds",
                )
        ) {
            is ApiResult.Failure -> ApiResult.Failure(result.exception)
            is ApiResult.Success -> ApiResult.Success(value = result.value.toAppointment())
        }

    suspend fun getAppointments(): ApiResult<AppointmentsInfo> {
        // A missing customer, or one whose id is empty or only whitespace, fails before any
        // network call is made.
        val customerId = customerRepository.currentCustomer?.id

        if (customerId == null || customerId.isBlank()) {
            return ApiResult.Failure(
                IllegalStateException("We need to have a customer with id to make this request"),
            )
        }

        val brandId = brandInfoProvider.brandId
        // An empty brand id selects the customer endpoint; any other value scopes the query to
        // that brand. Both calls send the same include list as getAppointment.
        val result =
            if (brandId.isEmpty()) {
                api.getAppointmentsForCustomer(
                    customerId = customerId,
                    include =
                        "barber," +
                            "appointment_service," +
                            "customer," +
                            "customer.photos," +
                            "payment," +
                            "discount," +
                            "appointment_service.service," +
                            "shop.photos," +
                            "shop.address," +
                            "shop.staticMap," +
                            "discount," +
                            "promos.customer_promo.promo," +
                            "refunds",
                )
            } else {
                api.getAppointmentsForBrand(
                    customerId = customerId,
                    brandId = brandId,
                    include =
                        "barber," +
                            "appointment_service," +
                            "customer," +
                            "customer.photos," +
                            "payment," +
                            "discount," +
                            "appointment_service.service," +
                            "shop.photos," +
                            "shop.address," +
                            "shop.staticMap," +
                            "discount," +
                            "promos.customer_promo.promo," +
                            "refunds",
                )
            }
        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.exception)
            is ApiResult.Success -> {
                val response = result.value
                // Merges the response groups in a fixed order: the appointments value, dropped
                // when null, then the waiting list entries, then the extra entries. Null lists
                // count as empty. For example, one appointment, two waiting entries and a null
                // extra give three items.
                val appointments =
                    listOfNotNull(response.appointments) +
                        response.waitingList.orEmpty() +
                        response.extra.orEmpty()
                // Every merged appointment goes into the second AppointmentsInfo argument; the
                // first argument is always an empty list here.
                ApiResult.Success(
                    value = AppointmentsInfo(
                        emptyList(),
                        appointments.map { it.toAppointment() },
                    ),
                )
            }
        }
    }

    suspend fun validatePromoCode(
        shop: Shop,
        request: ValidatePromoCodeRequest,
    ): ApiResult<PromoValidationResult> {
        // A mismatch between the shop passed in and the request's shopId is reported through
        // ErrorReporter. With BUILD_TYPE set to "release" the require below passes, so the request
        // is still sent after the report.
        val isSameShop = shop.id == request.shopId
        if (!isSameShop) {
            ErrorReporter.reportError(
                AssertionException("shop id should be the same"),
            )
            // Enforced only outside release builds.
            require(BUILD_TYPE == "release" || isSameShop) { "shop id should be the same" }
        }
        return when (val result = api.validatePromoCode(request)) {
            is ApiResult.Failure -> ApiResult.Failure(result.exception)
            is ApiResult.Success -> {
                val response = result.value
                // Branches are checked from top to bottom. A promo error message wins over promo
                // details, and promo details win over a gift card. A response with both an error
                // message and a gift card id therefore fails with PromoCodeValidationException.
                when {
                    response.promo?.errorMessage != null ->
                        ApiResult.Failure(
                            PromoCodeValidationException(
                                errorMessage = Text.PlainText(response.promo!!.errorMessage!!),
                            ),
                        )
                    response.promo?.promoDetails != null ->
                        ApiResult.Success(value = PromoValidationResult.PromoCode(request.promoCode))
                    // Both success cases return the code the caller sent, not any value taken from
                    // the response.
                    response.giftCard?.id != null ->
                        ApiResult.Success(value = PromoValidationResult.GiftCard(request.promoCode))
                    else ->
                        ApiResult.Failure(
                            IllegalStateException("No error, but promoCode and giftCard are not set"),
                        )
                }
            }
        }
    }

    /**
     * Books what the booking's cart holds: checks the cart out (the cart already carries the
     * selection, tip, payment and code) and loads the appointment that the checkout made.
     */
    suspend fun bookAppointment(bookingInfo: BookingInfo): ApiResult<Appointment> {
        // Both the shop and the cart id are required; if either is missing, the method fails
        // without calling the API.
        val shop = bookingInfo.orderSelection.shop
            ?: return ApiResult.Failure(IllegalStateException("The booking has no shop"))
        val cartId = bookingInfo.orderSelection.cartId
            ?: return ApiResult.Failure(IllegalStateException("The booking has no cart to check out"))
        val request = with(AppMappers) { bookingInfo.toCartCheckoutRequest(null) }
        return when (val result = api.checkoutCart(shop.id, cartId, request)) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> {
                // Takes the appointment id of the first checked-out item that has one and skips
                // items without an id. If no item has one, the booking fails even though the
                // checkout succeeded.
                val appointmentId = result.value.items.firstNotNullOfOrNull { it.appointmentId }
                    ?: return ApiResult.Failure(IllegalStateException("The checkout booked no appointment"))
                // The final result, success or failure, comes from a second request made through
                // getAppointment.
                getAppointment(appointmentId)
            }
        }
    }
}
