package dortera

import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature

/** The parent's input closes the view (see DorteRaInteractor); only Dismissed reaches the feature. */
object InputToWish : (DorteRaContract.PromptsInput) -> DorteRaFeature.Wish? {
    override fun invoke(input: DorteRaContract.PromptsInput): DorteRaFeature.Wish? = when (input) {
        is DorteRaContract.PromptsInput.Confirmed -> null
        is DorteRaContract.PromptsInput.Dismissed -> DorteRaFeature.Wish.Dismiss
    }
}
