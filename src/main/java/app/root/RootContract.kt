/*
 * Declares the root RIB's contract. The presenter pushes navigation events into a consumer and
 * exposes a stream of code entries. Each entry is a reservation code, an appointment id or a short
 * link, or else a confirm or cancel signal.
 */
package app.root

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import app.setup.ScopeProvider
import com.privovik.squire.ribs.root.RootRouter
import com.badoo.ribs.core.Rib
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

interface RootContract : Rib {

    interface RootPresenter : ScopeProvider {

        val navigationEvents: Consumer<NavigationEvent>
        val codeEntries: ObservableSource<CodeInput>

    }


    sealed class NavigationEvent

    /**
     * Defaults to the RootView builder factory, with no custom transition handler.
     */
    class RootConfig(val viewFactory: ProcessingScreen.ScreenFactory = RootView.RootViewBuilderFactory(),val configuration: TransitionHandler<RootRouter.Configuration>? = null)

    sealed class CodeInput {
        data class ReservationCode(val code: String) : CodeInput()
        data class AppointmentId(val appointmentId: String) : CodeInput()
        data class ShortLink(val link : String) : CodeInput()
        object Confirm : CodeInput()
        object Cancel : CodeInput()
    }


}
