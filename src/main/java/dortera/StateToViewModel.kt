package dortera

import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature

/** The agreed prompts and the active one; the last agreed stays shown once all are agreed. */
object StateToViewModel : (DorteRaFeature.State) -> DorteRaView.ViewModel? {
    override fun invoke(state: DorteRaFeature.State): DorteRaView.ViewModel? {
        val active = state.active ?: state.agreed.lastOrNull() ?: return null
        return DorteRaView.ViewModel(state.agreed - active, active)
    }
}
