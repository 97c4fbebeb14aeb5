/*
 * Defines the boundary of a service-choosing Rib. The parent pushes Input values through the
 * component's state() stream and receives Output values through effects(). SetIds carries the
 * shop, the currency, an optional barber, whether several services may be picked, and the
 * preselection. ChosenServices hands back the picked set.
 */
package app.booking.chooseservice

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import app.booking.chooseservice.ChooseServiceView.VoidResultFunction
import app.setup.ScopeProvider
import com.privovik.entities.Service
import com.privovik.squire.ribs.booking_flow.choose_service.ChooseServiceRouter
import java.util.Currency

interface ChooseServiceContract : Rib {

    sealed class Output {
        object Idle : Output()
        data class ChosenServices(@JvmField val services: Set<Service>) : Output()
        data class ErrorOccurred(val throwable: Throwable) : Output()
    }

    sealed class Input {
        data class SetIds(
            val shopId: String,
            val currency: Currency,
            val barberId: String?,
            val allowMultipleServices: Boolean,
            val selectedServices: Set<Service>
        ) : Input()
    }

    interface ChooseServiceComponent : ScopeProvider {
        fun state(): ObservableSource<Input>
        fun effects(): Consumer<Output>
    }

    /**
     * Both parameters have defaults, so the config can be built with no arguments; a null
     * transition handler is allowed.
     */
    class ChooseServiceConfig(
        val viewFactory: ChooseServiceUi.ChooseServiceDeps = VoidResultFunction(),
        val configuration: TransitionHandler<ChooseServiceRouter.Configuration>? = null
    )
}
