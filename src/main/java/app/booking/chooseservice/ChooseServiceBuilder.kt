package app.booking.chooseservice

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.privovik.squire.data.network.apis.ServicesApi
import com.privovik.squire.ribs.booking_flow.choose_service.ChooseServiceRouter
import com.privovik.squire.ribs.booking_flow.choose_service.feature.ChooseServiceFeature
import toothpick.smoothie.lifecycle.closeOnDestroy

/**
 * Builds the choose-service step of the old booking flow from the parent's scope, input and
 * output; the feature, interactor and router live in a sub-scope closed with the node.
 */
class ChooseServiceBuilder(
    private val dependency: ChooseServiceContract.ChooseServiceComponent,
    private val config: ChooseServiceContract.ChooseServiceConfig = ChooseServiceContract.ChooseServiceConfig(),
) : SimpleBuilder<ChooseServiceContract.ChooseServiceComponent, Node<ChooseServiceUi>>(object : ChooseServiceContract {}) {

    override fun build(buildParams: BuildParams<Nothing?>): Node<ChooseServiceUi> {
        val scope = dependency.scope.openSubScope(ChooseServiceContract::class.java)
        val feature = ChooseServiceFeature(scope.getInstance(ServicesApi::class.java))
        val interactor = ChooseServiceInteractor(buildParams, dependency.state(), dependency.effects(), feature)
        val router = ChooseServiceRouter(buildParams, config.configuration)
        return Node(buildParams, config.viewFactory(null), router, interactor)
            .also { scope.closeOnDestroy(it) }
    }
}
