package app.profile.view

import com.privovik.squire.ribs.profile_flow.profile.ProfileRouter
import navigation.ConfigurationSource
import app.profile.view.ViewFactoryProvider
import app.profile.view.ViewFactory

/**
 * Defaults to a new ViewFactory; configurationSource is optional and null by default.
 */
class ProfileRouterConfig(
    val viewFactory: ViewFactoryProvider = ViewFactory(),
    val configurationSource: ConfigurationSource<ProfileRouter.Configuration>? = null
)
