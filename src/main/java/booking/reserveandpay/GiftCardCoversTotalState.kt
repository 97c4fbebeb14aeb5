package booking.reserveandpay

/**
 * A boolean injected by name: whether a gift card pays the whole booking (reserve and pay), or
 * whether the add-card screen is embedded in another screen (add new card, as BooleanParam).
 */
data class GiftCardCoversTotalState(@JvmField val value: Boolean)
