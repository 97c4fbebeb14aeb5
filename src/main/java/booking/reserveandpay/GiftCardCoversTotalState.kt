package booking.reserveandpay

/** Whether a gift card pays the whole booking, so no payment method is needed. */
data class GiftCardCoversTotalState(@JvmField val coversTotal: Boolean)
