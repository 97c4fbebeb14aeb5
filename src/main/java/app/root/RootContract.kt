package app.root

import anchor.AnchorConstraintList
import app.setup.ScopeProvider
import com.privovik.squire.ribs.root.RootRouter
import contract.BaseContract
import observable.Observable2
import relay.Relay

interface RootContract : BaseContract {

    interface RootPresenter : ScopeProvider {

        val navigationEvents: Relay<NavigationEvent>
        val codeEntries: Observable2<CodeInput>

    }


    sealed class NavigationEvent

    /**
     * With no arguments this uses RootViewBuilderFactory and no constraint configuration.
     */
    class RootConfig(val viewFactory: ProcessingScreen.ScreenFactory = RootViewBuilderFactory(),val configuration: AnchorConstraintList<RootRouter.Configuration>? = null)

    /**
     * Three cases carry entered text, while Confirm and Cancel are singletons with no data.
     */
    sealed class CodeInput {
        data class ReservationCode(val code: String) : CodeInput()
        data class AppointmentId(val appointmentId: String) : CodeInput()
        data class ShortLink(val link : String) : CodeInput()
        object Confirm : CodeInput()
        object Cancel : CodeInput()
    }


}
