package dortera

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.badoo.ribs.core.view.RibView
import com.privovik.squire.ribs.booking_flow.agreement_prompts.DorteRaRouter
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import android.view.ViewGroup
import toothpick.Scope

/**
 * The booking agreements (DorteRa): the customer agrees to each prompt in turn; once all are
 * agreed the screen reports Accepted, and closing it reports Declined.
 */
interface DorteRaContract : Rib {

    /** The parent's scope and the two streams to and from the parent. */
    interface ParentComponent {
        fun getScope(): Scope
        fun getPromptsInput(): ObservableSource<PromptsInput>
        fun getPromptsOutput(): Consumer<PromptsOutput>

        fun parentScope(): Scope = getScope()
        fun dorteRaInput(): ObservableSource<PromptsInput> = getPromptsInput()
        fun dorteRaOutput(): Consumer<PromptsOutput> = getPromptsOutput()
    }

    /** The same as [ParentComponent], under the names a payment-information parent gives it. */
    interface Dependencies : ParentComponent {
        val agreementsStates: Consumer<PromptsOutput>
        val agreementsEvents: ObservableSource<PromptsInput>
        override fun getPromptsInput(): ObservableSource<PromptsInput> = agreementsEvents
        override fun getPromptsOutput(): Consumer<PromptsOutput> = agreementsStates
    }

    class Params @JvmOverloads constructor(
        @JvmField val flow: TransitionHandler<DorteRaRouter.Configuration>? = null,
        @JvmField val viewFactory: DorteRaView.ViewDependencies = DefaultViewDependencies,
    )

    /** The view factory of the agreements screen; its dependencies argument is ignored. */
    object DefaultViewDependencies : DorteRaView.ViewDependencies {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(dependencies: Any?): (ViewGroup) -> RibView = DorteRaViewFactory.INSTANCE as (ViewGroup) -> RibView
    }

    sealed class PromptsInput {
        /** The parent took the acceptance; the screen closes. */
        object Confirmed : PromptsInput()
        object Dismissed : PromptsInput()
    }

    sealed class PromptsOutput {
        object Accepted : PromptsOutput()
        object Declined : PromptsOutput()
    }
}
