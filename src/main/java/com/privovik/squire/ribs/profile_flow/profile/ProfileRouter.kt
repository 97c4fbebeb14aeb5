/*
 * Decides what the profile screen shows on top of its base view, using the RIBs back stack.
 * Callers push Content or Overlay configurations through routeToContent and routeToOverlay. The
 * base Router then calls resolveConfiguration for each one, which attaches a child Rib built by a
 * mapper, or nothing for Default. attach and close pop the entries off again. The stack starts at
 * Content.Default.
 */
package com.privovik.squire.ribs.profile_flow.profile

import android.os.Parcelable

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

import app.gallery2.ChoosePictureBuilder

import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder

import app.editflow.EditFlowBuilder as EditBuilder

import app.dratevik.DrateVikBuilder

import kotlinx.parcelize.Parcelize

import app.profile.view.RequestStoragePermissionMapper
import app.profile.view.RouteToEditMapper
import app.profile.view.RouteToNotificationsMapper
import app.profile.view.RouteToOverlayMapper
import app.profile.view.RouteToProfileMapper
import app.profile.view.RouteToProfileSettingsMapper

import com.badoo.ribs.core.Router
import com.badoo.ribs.core.Rib

import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction

import kotlin.collections.emptyList
import com.badoo.ribs.core.builder.BuildParams

/**
 * The builders are public JVM fields, and each mapper in resolveConfiguration is handed this
 * router. The stack begins with Content.Default and an empty list of permanent parts. The
 * transition handler is optional and defaults to null.
 */
class ProfileRouter(
    buildParams: BuildParams<*>,
    @JvmField val choosePictureBuilder: ChoosePictureBuilder,
    @JvmField val permissionsRequestBuilder: PermissionsRequestBuilder,
    @JvmField val editPhoneBuilder: EditBuilder,
    @JvmField val editEmailBuilder: EditBuilder,
    @JvmField val drateVikBuilder: DrateVikBuilder,
    @JvmField val editPasswordBuilder: EditBuilder,
    navigationHandler: TransitionHandler<Configuration>? = null,
) : Router<ProfileRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    navigationHandler,
) {
    /**
     * Configurations are Parcelable objects so that the back stack can be saved and restored. A
     * Content entry is pushed as the main view, while an Overlay entry is pushed over the current
     * content.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize object Default : Content()
            @Parcelize object EditEmail : Content()
            @Parcelize object EditPhone : Content()
            @Parcelize object DrateVik : Content()
            @Parcelize object Permissions : Content()
        }
        sealed class Overlay : Configuration() {
            @Parcelize object ChoosePhoto : Overlay()
            @Parcelize object EditPassword : Overlay()
        }
    }

    /**
     * The when is an exhaustive expression over the sealed classes, so a new configuration
     * compiles only once it gets a branch here. Default is a no-op, which leaves the plain profile
     * with no child. Every other case attaches the mapper's result cast to Rib, and that cast
     * throws if the result is not a Rib.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
        is Configuration.Content.Default -> RoutingAction.noop()
        is Configuration.Overlay.ChoosePhoto -> AttachRibRoutingAction.attach { RouteToProfileMapper(this).invoke(it) as Rib }
        is Configuration.Content.Permissions -> AttachRibRoutingAction.attach { RequestStoragePermissionMapper(this).invoke(it) as Rib }
        is Configuration.Content.EditPhone -> AttachRibRoutingAction.attach { RouteToProfileSettingsMapper(this).invoke(it) as Rib }
        is Configuration.Content.EditEmail -> AttachRibRoutingAction.attach { RouteToNotificationsMapper(this).invoke(it) as Rib }
        is Configuration.Content.DrateVik -> AttachRibRoutingAction.attach { RouteToOverlayMapper(this).invoke(it) as Rib }
        is Configuration.Overlay.EditPassword -> AttachRibRoutingAction.attach { RouteToEditMapper(this).invoke(it) as Rib }
    }

    /** Shows [configuration] as the profile's content, above the current one. */
    fun routeToContent(configuration: Configuration.Content) = push(configuration)

    /** Shows [configuration] over the current content. */
    fun routeToOverlay(configuration: Configuration.Overlay) = pushOverlay(configuration)

    /** Back to the profile after an edit (its Back or Save): drops the edit content pushed over it. */
    fun attach() {
        popBackStack()
    }

    /** Closes what was opened last: the top overlay if there is one, else the top content. */
    fun close() {
        // popOverlay returning false means no overlay was removed, and only then is content
        // popped. A single call never removes both an overlay and a content entry.
        if (!popOverlay()) popBackStack()
    }
}
