/*
 * Holds the view factory and an optional router transition handler. By default it uses the
 * standard view factory and no handler.
 */
package raldafen

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenRouter
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

class RaldaFenBuilder(
    @JvmField val viewFactory: RaldaFenView.RaldaFenViewListener = RaldaFenViewImpl.Factory(),
    @JvmField val configuration: TransitionHandler<RaldaFenRouter.Configuration>? = null,
)
