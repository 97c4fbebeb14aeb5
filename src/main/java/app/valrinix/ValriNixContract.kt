/*
 * Defines the ValriNix rib contract: a builder with a verification-code view factory and an
 * optional transition handler, a component that supplies an Intent2 stream and takes Outcome
 * values, and outcomes saying whether an appointment was found.
 */
package app.valrinix

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import app.setup.ScopeProvider
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.ValriNixRouter

interface ValriNixContract : Rib {

    class ValriNixBuilder @JvmOverloads constructor(
        @JvmField val viewFactory: VerificationCodeContract.ViewFactory = ValriNixView.Factory(),
        @JvmField val configuration: TransitionHandler<ValriNixRouter.Configuration>? = null,
    )

    interface Component : ScopeProvider {
        fun getStates(): ObservableSource<Intent2>

        fun getOutputs(): Consumer<Outcome>
    }

    sealed class Intent2 {

    }

    sealed class Outcome {
        object NotFound : Outcome()
        /**
         * Carries the response of the appointment that was looked up.
         */
        data class AppointmentFound(val appointment: ApptByConfirmationResponse) : Outcome()
    }
}
