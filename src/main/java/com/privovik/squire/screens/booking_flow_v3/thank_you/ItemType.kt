package com.privovik.squire.screens.booking_flow_v3.thank_you

/**
 * The codes of the thank-you items whose clicks do something, as BookingItemUtils.parseItemType gives them for
 * an item id ("AddToCalendar", "ShopLocation", "IncludingTax").
 */
object ItemType {
    const val CALENDAR_EVENT = 6
    const val DIRECTIONS_TO_SHOP = 11
    const val TAXES_FEES_ADVISORY_NOTE = 8
}
