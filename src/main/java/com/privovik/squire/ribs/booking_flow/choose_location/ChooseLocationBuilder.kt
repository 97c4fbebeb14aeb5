package com.privovik.squire.ribs.booking_flow.choose_location

import android.os.Parcelable
import android.view.ViewGroup
import app.booking.util.FlagHolder
import chooselocation.ChooseLocationComponent
import chooselocation.ChooseLocationContract
import chooselocation.ChooseLocationDependencies
import chooselocation.ChooseLocationFeatureContract
import chooselocation.ChooseLocationInteractor
import chooselocation.ChooseLocationRouterFactory
import chooselocation.ChooseLocationViewFactory
import chooselocation.SearchScreenBuilder
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.Builder
import com.privovik.common.external.MapsNavigator
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder
import kotlinx.parcelize.Parcelize
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy

/**
 * Builds the choose-location screen of the booking flow in a sub-scope of the parent's scope that
 * closes with the node. The screen reports to the parent through the dependency's streams.
 */
class ChooseLocationBuilder(
    private val dependency: ChooseLocationFeatureContract.Dependency,
) : Builder<ChooseLocationBuilder.Params, ChooseLocationRouterFactory>(object : Rib {}) {

    override fun build(buildParams: BuildParams<Params>): ChooseLocationRouterFactory {
        val scope = dependency.scope.openSubScope(ChooseLocationBuilder::class.java)
        // Params is bound before the feature is resolved, because the feature's factory reads it.
        scope.installModules(module { bind<Params>().toInstance(buildParams.payload) })
        val interactor = ChooseLocationInteractor(
            buildParams,
            dependency.permissionState,
            dependency.permissionEvents,
            scope.getInstance(ChooseLocationFeature::class.java),
            scope.getInstance(MapsNavigator::class.java),
            scope.getInstance(FlagHolder::class.java),
        )
        val router = ChooseLocationRouter(
            buildParams,
            SearchScreenBuilder(ChooseLocationComponent(interactor, scope)),
            PermissionsRequestBuilder(ChooseLocationDependencies(scope, interactor)),
        )
        // The interactor has no router until this assignment.
        interactor.router = router
        // The view factory is a raw Java function from the parent view to the screen's view.
        @Suppress("UNCHECKED_CAST")
        val viewFactory = ChooseLocationViewFactory.instance as (ViewGroup) -> ChooseLocationContract
        val node = ChooseLocationRouterFactory(buildParams, viewFactory, router, interactor)
        scope.closeOnDestroy(node)
        return node
    }

    /** [openSearchLocation] opens the screen with its search active. */
    @Parcelize
    data class Params(val openSearchLocation: Boolean = false) : Parcelable
}
