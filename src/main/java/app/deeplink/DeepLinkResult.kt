package app.deeplink

import com.privovik.squire.utils.DeepLink

/** What came of handling a link: the main flow opens a handled link's target, or closes the active screen. */
sealed class DeepLinkResult {
    data class Success(val data: DeepLink) : DeepLinkResult()
    object NotHandled : DeepLinkResult()
    object Cancelled : DeepLinkResult()
    data class Error(val throwable: Throwable) : DeepLinkResult()
    data class OpenLink(val link: String) : DeepLinkResult()
}
