/*
 * Builds the list's node in order: a sub-scope of the dependency's scope supplies the feature, the
 * interactor joins it to the screen's inputs and outputs, the router takes the configuration from
 * params, and params also give the view factory.
 */
package app.appointments.list

import android.view.ViewGroup
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListRouter
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature
import home.appointments.AppointmentsListInteractor
import toothpick.smoothie.lifecycle.closeOnDestroy

/**
 * Builds the list of all the customer's appointments in a scope of its own, closed with the node.
 */
class AppointmentsListBuilder @JvmOverloads constructor(
    private val dependency: AppointmentsListContract.Screen,
    private val params: AppointmentsListContract.Params = AppointmentsListContract.Params()
) : SimpleBuilder<AppointmentsListContract.Screen, Node<ListViewModel>>(object : AppointmentsListContract {}) {

    override fun build(buildParams: BuildParams<Nothing?>): Node<ListViewModel> {
        // Keyed on the contract class, so the feature is looked up through this list's own
        // sub-scope.
        val scope = dependency.scope.openSubScope(AppointmentsListContract::class.java)
        val feature = scope.getInstance(AppointmentsListFeature::class.java)
        val interactor = AppointmentsListInteractor(buildParams, dependency.inputs, dependency.outputs, feature)
        val router = AppointmentsListRouter(buildParams, params.configuration)
        // The factory's argument is not used by AppointmentsListView.ViewFactory, so null is
        // passed. The returned lambda is taken to build a ListViewModel from a parent ViewGroup.
        @Suppress("UNCHECKED_CAST")
        val viewFactory = params.viewFactory.invoke(null) as (ViewGroup) -> ListViewModel
        return Node(buildParams, viewFactory, router, interactor).also { scope.closeOnDestroy(it) }
    }
}
