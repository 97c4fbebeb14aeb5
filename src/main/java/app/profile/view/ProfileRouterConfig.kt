/*
 * Bundles the profile router's view factory and optional transition handler. By default it uses
 * ProfileViewImpl.Factory and no handler.
 */
package app.profile.view

import com.privovik.squire.ribs.profile_flow.profile.ProfileRouter
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import app.profile.view.ProfileContract.ViewFactoryProvider
import app.profile.view.ProfileViewImpl.Factory as ViewFactory

class ProfileRouterConfig(
    @JvmField val viewFactory: ViewFactoryProvider = ViewFactory(),
    @JvmField val configProvider: TransitionHandler<ProfileRouter.Configuration>? = null
)
