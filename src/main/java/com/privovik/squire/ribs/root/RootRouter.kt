/*
 * The router's back stack holds Configuration values and starts with MainFlow as its initial
 * configuration. resolveConfiguration turns each configuration into an attach action. Its node
 * factory is a navigation object that is handed this router, whose builders, Cicerone router and
 * scope are public fields. navigateTo decides how a configuration enters the stack, and the
 * remaining methods pop overlays or reset the stack to the main flow.
 */
package com.privovik.squire.ribs.root

import android.os.Parcelable
import app.appointments.list.AppointmentsListBuilder
import app.booking.ChooseLocationComponent
import app.cards.CardsBuilder
import app.mainflow.MainFlowBuilder
import app.profile.view.ProfileBuilder
import app.root.RootRouterAppointmentDetailsNavigation
import app.root.RootRouterAppointmentsListNavigation
import app.root.RootRouterAuthOverlayNavigation
import app.root.RootRouterCardsNavigation
import app.root.RootRouterDestinationNavigation
import app.root.RootRouterMainFlowNavigation
import app.root.RootRouterProfileNavigation
import app.root.RootRouterSignUpNavigation
import app.root.RootRouterTormeMexNavigation
import app.root.RootRouterValriNixNavigation
import app.root.RootRouterWebViewNavigation
import app.signin2.SignInFlowBuilder
import app.signup.SignupBuilder
import app.tormemex.TormeMexBuilder
import app.valrinix.ValriNixBuilder
import appointment.details.AppointmentDetailsBuilder
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildContext
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction.Companion.attach
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.privovik.entities.Appointment
import com.privovik.entities.Shop
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams
import com.privovik.squire.ribs.utility.web_viewer.WebViewerParams
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import toothpick.Scope
import webviewer.WebViewerComponent

/**
 * The root's router. Its content is the main flow (or profile, cards, sign-up, appointment lookup,
 * choose location); sign-in, booking, appointment details and list, the environment chooser and
 * the web viewer open as overlays on top of it. A result (logged in or out) goes back to a fresh
 * main flow. Child builders come in the order RootBuilder passes them.
 */
class RootRouter(
    buildParams: BuildParams<*>,
    transitionHandler: TransitionHandler<Configuration>?,
    @JvmField val mainFlowBuilder: MainFlowBuilder,
    @JvmField val authBuilder: SignInFlowBuilder,
    @JvmField val chooseLocationBuilder: ChooseLocationComponent,
    @JvmField val valriNixBuilder: ValriNixBuilder,
    @JvmField val appointmentDetailsBuilder: AppointmentDetailsBuilder,
    @JvmField val appointmentsListBuilder: AppointmentsListBuilder,
    @JvmField val cardsBuilder: CardsBuilder,
    @JvmField val tormeMexBuilder: TormeMexBuilder,
    @JvmField val profileBuilder: ProfileBuilder,
    @JvmField val webViewBuilder: WebViewerComponent,
    @JvmField val signUpBuilder: SignupBuilder,
    val ciceroneRouter: com.github.terrakok.cicerone.Router,
    val scope: Scope
) : Router<RootRouter.Configuration>(
    buildParams,
    Configuration.Content.MainFlow,
    emptyList(),
    transitionHandler
) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object MainFlow : Content()

            @Parcelize
            object Profile : Content()

            @Parcelize
            object Cards : Content()

            @Parcelize
            object SignUp : Content()

            @Parcelize
            object ValriNix : Content()

            /**
             * Destination is content and replaces what is shown, while Booking is an overlay; both
             * resolve to the same destination navigation.
             */
            @Parcelize
            data class Destination(@JvmField val params: @RawValue ChooseLocationComponent.Params) : Content()
        }

        /**
         * Overlays stack above the current content and several can be open at once; removeButtons
         * closes all of them.
         */
        sealed class Overlay : Configuration() {
            @Parcelize
            data class Auth(@JvmField val params: @RawValue SignInFlowBuildParams) : Overlay()

            /**
             * The location is either a chosen shop or the chooser itself, optionally opening its
             * search; toBookingLocation converts it for ChooseLocationComponent.
             */
            @Parcelize
            data class Booking(val locationInfo: LocationInfo) : Overlay() {
                sealed class LocationInfo : Parcelable {
                    @Parcelize
                    data class SelectedLocation(val shop: @RawValue Shop) : LocationInfo()

                    @Parcelize
                    data class ChooseLocation(val openSearchLocation: Boolean = false) : LocationInfo()
                }
            }

            /**
             * The appointment travels inside the configuration and is handed whole to the details
             * navigation.
             */
            @Parcelize
            data class AppointmentDetails(@JvmField val appointment: @RawValue Appointment) : Overlay()

            @Parcelize
            object AppointmentsList : Overlay()

            @Parcelize
            object TormeMex : Overlay()

            @Parcelize
            data class WebView(@JvmField val params: @RawValue WebViewerParams) : Overlay()
        }

        /**
         * Result values are only signals to navigateTo; they never enter the back stack through it
         * and resolve to no node.
         */
        sealed class Result : Configuration() {
            @Parcelize
            object LoggedIn : Result()

            @Parcelize
            object LoggedOut : Result()
        }
    }

    /**
     * The when is exhaustive over the sealed hierarchy, so adding a configuration without a case
     * does not compile. Each navigation object receives this router, and some also get the
     * configuration or its params; Booking is turned into ChooseLocationComponent.Params first.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
        is Configuration.Content.MainFlow -> child(RootRouterMainFlowNavigation(this))
        is Configuration.Content.Profile -> child(RootRouterProfileNavigation(this))
        is Configuration.Content.Cards -> child(RootRouterCardsNavigation(this))
        is Configuration.Content.SignUp -> child(RootRouterSignUpNavigation(this))
        is Configuration.Content.ValriNix -> child(RootRouterValriNixNavigation(this))
        is Configuration.Content.Destination -> child(RootRouterDestinationNavigation(this, configuration.params))
        is Configuration.Overlay.Auth -> child(RootRouterAuthOverlayNavigation(this, configuration))
        is Configuration.Overlay.Booking -> child(
            RootRouterDestinationNavigation(this, ChooseLocationComponent.Params(configuration.locationInfo.toBookingLocation()))
        )
        is Configuration.Overlay.AppointmentDetails -> child(RootRouterAppointmentDetailsNavigation(this, configuration))
        is Configuration.Overlay.AppointmentsList -> child(RootRouterAppointmentsListNavigation(this))
        is Configuration.Overlay.TormeMex -> child(RootRouterTormeMexNavigation(this))
        is Configuration.Overlay.WebView -> child(RootRouterWebViewNavigation(this, configuration))
        is Configuration.Result -> RoutingAction.noop()
    }

    /** Content replaces what is shown, an overlay goes on top of it, a result starts over at the main flow. */
    fun navigateTo(configuration: Configuration) {
        // For example, navigateTo(Overlay.TormeMex) adds TormeMex above the current content, while
        // navigateTo(Result.LoggedOut) drops the whole stack, overlays included, and leaves a
        // single MainFlow.
        when (configuration) {
            is Configuration.Content -> push(configuration)
            is Configuration.Overlay -> pushOverlay(configuration)
            is Configuration.Result -> newRoot(Configuration.Content.MainFlow)
        }
    }

    /** Closes every overlay, e.g. the appointment details after the appointment was cancelled. */
    fun removeButtons() {
        // popOverlay returns true while it removes one, so the loop ends when no overlay is left;
        // with none open it exits at once.
        while (popOverlay()) Unit
    }

    /** Sign-in finished: its overlay closes and the content below it shows again. */
    fun handleAuthorized() {
        // Only the topmost overlay is removed, whichever one it is.
        popOverlay()
    }

    /** The main flow has loaded: it becomes the only content, unless it already is. */
    fun showMainFlowScreen() {
        // An empty back stack also counts as not showing MainFlow; when MainFlow is already on
        // top, the existing node is kept rather than rebuilt.
        if (backStack.lastOrNull() != Configuration.Content.MainFlow) {
            newRoot(Configuration.Content.MainFlow)
        }
    }

    /** The navigation classes are Kotlin functions from a BuildContext to the child's node, seen raw from Java. */
    @Suppress("UNCHECKED_CAST")
    private fun child(nodeFactory: Function1<*, *>): RoutingAction = attach(nodeFactory as (BuildContext) -> Node<*>)

    /**
     * Converts between the two parallel LocationInfo hierarchies, carrying the shop or the
     * openSearchLocation flag (false by default) across unchanged.
     */
    private fun Configuration.Overlay.Booking.LocationInfo.toBookingLocation(): ChooseLocationComponent.LocationInfo =
        when (this) {
            is Configuration.Overlay.Booking.LocationInfo.SelectedLocation ->
                ChooseLocationComponent.LocationInfo.SelectedLocation(shop)
            is Configuration.Overlay.Booking.LocationInfo.ChooseLocation ->
                ChooseLocationComponent.LocationInfo.ChooseLocation(openSearchLocation)
        }
}
