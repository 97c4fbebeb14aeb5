package com.privovik.squire.data.features.cart

import app.cart.CartInfo
import app.cart.api.CartApi
import app.error.text.ApiResult
import app.mapper.AppMappers.toCartRequest
import app.mapper.AppMappers.toCartState
import com.privovik.squire.data.features.cart.api.CartRequest
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo
import javax.inject.Inject

/**
 * The v3 booking flow's cart on the backend (CartApi): created for the booking, updated as the
 * selection, tip, payment or code changes, and priced by the backend.
 */
class CartRepository @Inject constructor(val cartsApiV1: CartApi) {

    suspend fun create(shop: Shop, request: CartRequest): ApiResult<CartInfo> =
        cartsApiV1.createCart(shop.id, request).toCartState(shop)

    suspend fun update(shop: Shop, cartId: String, request: CartRequest): ApiResult<CartInfo> =
        updateCart(shop, cartId, request)

    suspend fun updateCart(shop: Shop, cartId: String, request: CartRequest): ApiResult<CartInfo> =
        cartsApiV1.updateCart(shop.id, cartId, request).toCartState(shop)

    /**
     * The booking's cart as the backend prices it: created where the booking has none yet. A booking with no tip
     * info yet takes the cart's default tip as its tip (as SyncBookingTipAndBarber shows it chosen), so the cart is
     * priced with it.
     */
    suspend fun getCartInfo(bookingInfo: BookingInfo): ApiResult<CartInfo> {
        val cart = save(bookingInfo, bookingInfo.toCartRequest(null))
        val order = (cart as? ApiResult.Success)?.value?.ordersInfo?.firstOrNull()
        val defaultTip = order?.defaultTip
        if (bookingInfo.orderSelection.tipInfo != null || order == null || defaultTip == null || order.selectedTip != null) return cart
        val selection = bookingInfo.orderSelection
        val withTip = bookingInfo.copy(orderSelection = selection.copy(cartId = (cart as ApiResult.Success).value.cartId,
            tipInfo = TipInfo(order.predefinedTips, defaultTip, selection.shop!!.currency, null, defaultTip)))
        return save(withTip, withTip.toCartRequest(null))
    }

    /** The booking's cart with [code] applied as its promo code. */
    suspend fun applyCode(code: String, bookingInfo: BookingInfo): ApiResult<CartInfo> =
        save(bookingInfo, bookingInfo.toCartRequest(null).copy(promoCode = code))

    private suspend fun save(bookingInfo: BookingInfo, request: CartRequest): ApiResult<CartInfo> {
        val shop = bookingInfo.orderSelection.shop!!
        val cartId = bookingInfo.orderSelection.cartId
        return if (cartId == null) create(shop, request) else updateCart(shop, cartId, request)
    }
}
