package app.booking.util

import com.privovik.squire.utils.DeepLink

/** A link the main flow opened, handed to DeepLinksAnalytics. */
data class DeepLinkEvent(val deepLink: DeepLink)
