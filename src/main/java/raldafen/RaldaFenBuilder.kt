package raldafen

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenRouter
import routing.ConfigurationSource

/**
 * A fresh listener implementation is used by default, with no configuration source.
 */
class RaldaFenBuilder(
    val viewFactory: RaldaFenView.RaldaFenViewListener = RaldaFenViewImpl.RaldaFenViewListenerImpl(),
    val configuration: ConfigurationSource<RaldaFenRouter.Configuration>? = null,
)
