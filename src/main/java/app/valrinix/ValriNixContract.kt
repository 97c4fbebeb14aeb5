package app.valrinix

import app.setup.ScopeProvider
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.ValriNixRouter

interface ValriNixContract : q7.g_2 {

    /**
     * When no arguments are given, the ViewFactoryProvider view is used and configuration stays
     * null.
     */
    class ValriNixBuilder(
        val viewFactory: VerificationCodeContract.Builder = ValriNixView.ViewFactoryProvider(),
        val configuration: b8.e_2<ValriNixRouter.Configuration>? = null,
    )

    interface Component : ScopeProvider {
        fun states(): nu.m_2<Intent2>

        fun outputs(): ru.e_2<Outcome>
    }

    sealed class Intent2 {

    }

    /**
     * The lookup ends in exactly one of two cases, and only AppointmentFound carries the response.
     */
    sealed class Outcome {
        object NotFound : Outcome()
        data class AppointmentFound(val appointment: ApptByConfirmationResponse) : Outcome()
    }
}
