package chooselocation

import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.badoo.ribs.core.view.RibView
import com.privovik.squire.ribs.booking_flow.location_search.LocationSearchRouter

/** The search child of the choose-location screen; its view goes into the screen's search container. */
class SearchScreen(
    buildParams: BuildParams<*>,
    router: LocationSearchRouter,
    interactor: Interactor<RibView>,
) : Node<RibView>(buildParams, null, router, interactor)

/** Builds the search child in the parent's scope. */
class SearchScreenBuilder(
    private val dependency: ChildRibDependency,
) : SimpleBuilder<ChildRibDependency, SearchScreen>(object : Rib {}) {

    override fun build(buildParams: BuildParams<Nothing?>): SearchScreen =
        SearchScreen(buildParams, LocationSearchRouter(buildParams), object : Interactor<RibView>(buildParams, null) {})
}
