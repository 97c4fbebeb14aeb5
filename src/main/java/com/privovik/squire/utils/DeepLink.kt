package com.privovik.squire.utils

/** A link the app was opened with, as DeepLinkHelper reads it. */
sealed class DeepLink {
    /** A booking link: opens that appointment. */
    data class BookingLinkDeepLink(val appointmentId: String) : DeepLink()

    /** A reservation (confirmation) code from an SMS or e-mail. */
    data class ReservationCode(val code: String) : DeepLink()

    /** A short link, resolved to its target before use. */
    data class ShortLinkDeepLink(val link: String) : DeepLink()
}
