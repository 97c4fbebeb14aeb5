package com.privovik.squire.ribs.booking_flow.booking.tools

import android.net.Uri
import javax.inject.Inject

/**
 * Turns a shop's web address, as the backend stores it, into a Uri a browser can open.
 * An address without a scheme gets "https://"; a blank one gives null.
 */
class UriParser @Inject constructor() {

    fun parse(address: String?): Uri? {
        val trimmed = address?.trim()
        if (trimmed.isNullOrEmpty()) return null
        val withScheme = if (trimmed.contains("://")) trimmed else "https://$trimmed"
        val uri = Uri.parse(withScheme)
        return uri.takeIf { it.scheme == "http" || it.scheme == "https" }?.takeIf { !it.host.isNullOrEmpty() }
    }
}
