package com.privovik.squire.utils

import android.net.Uri
import app.deeplink.DeepLinkResult
import javax.inject.Inject

/**
 * Reads the links the app is opened with: a link carrying an `appointmentId` is a booking link, one
 * carrying a `reservationCode` or `confirmationCode` is a reservation code, and any other http(s)
 * link is a short link to be resolved.
 */
class DeepLinkHelper @Inject constructor() {

    fun parse(uri: Uri): DeepLink? {
        if (uri.isOpaque) return null
        uri.getQueryParameter("appointmentId")?.takeIf { it.isNotBlank() }?.let {
            return DeepLink.BookingLinkDeepLink(it)
        }
        (uri.getQueryParameter("reservationCode") ?: uri.getQueryParameter("confirmationCode"))
            ?.takeIf { it.isNotBlank() }?.let { return DeepLink.ReservationCode(it) }
        return if (uri.scheme == "http" || uri.scheme == "https") DeepLink.ShortLinkDeepLink(uri.toString()) else null
    }

    fun handle(uri: Uri): DeepLinkResult =
        parse(uri)?.let { DeepLinkResult.Success(it) } ?: DeepLinkResult.NotHandled
}
