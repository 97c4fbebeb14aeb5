/*
 * Builds the shops node in a sub-scope of the presenter's scope and takes the feature from it. The
 * interactor joins the feature with the parent's results and effects. The permission request takes
 * its inputs from the interactor and sends its outputs back through a handler. So the interactor
 * must exist before the router, which is set on it afterwards. The sub-scope closes when the node
 * is destroyed.
 */
package app.locations

import app.addtip.AddTipEventHandler
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.privovik.squire.ribs.home_screen.main.locations.LocationsRouter
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder
import io.reactivex.functions.Consumer
import locations.LocationsInteractor
import toothpick.smoothie.lifecycle.closeOnDestroy

/**
 * Builds the home screen's shops in a scope of their own, closed with the node; the location
 * permission request is its only child.
 */
class LocationsBuilder(
    private val dependency: LocationsScreen.Presenter
) : SimpleBuilder<LocationsScreen.Presenter, Node<LocationsView>>(object : LocationsScreen {}) {

    override fun build(buildParams: BuildParams<Nothing?>): Node<LocationsView> {
        val scope = dependency.getScope().openSubScope(LocationsScreen::class.java)
        val feature = scope.getInstance(LocationsFeature::class.java)
        val interactor = LocationsInteractor(buildParams, dependency.results(), dependency.effects(), feature)
        @Suppress("UNCHECKED_CAST")
        val permissionOutputs = AddTipEventHandler(interactor, 11) as Consumer<app.permissions.PermissionsOutput>
        val router = LocationsRouter(
            buildParams,
            PermissionsRequestBuilder(LocationsPermissionsDependencies(scope, interactor.permissionInputs, permissionOutputs))
        )
        // The router is set only now because its permission builder needed the interactor first.
        // The node is built after this, with the router already in place.
        interactor.router = router
        val viewFactory = LocationsView.ViewFactory()
        return Node(buildParams, viewFactory::create, router, interactor).also { scope.closeOnDestroy(it) }
    }
}
