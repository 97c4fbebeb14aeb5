package app.profile.view

import com.privovik.squire.ribs.profile_flow.profile.ProfileRouter
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import app.profile.view.ViewFactoryProvider
import app.profile.view.ViewFactory

/**
 * Defaults to a new ViewFactory; configurationSource is optional and null by default.
 */
class ProfileRouterConfig(
    val viewFactory: ViewFactoryProvider = ViewFactory(),
    val configurationSource: TransitionHandler<ProfileRouter.Configuration>? = null
)
