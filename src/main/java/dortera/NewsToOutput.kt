/*
 * Turns each news of the agreements feature into the matching output for the parent, so the parent
 * receives Accepted or Declined.
 */
package dortera

import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature

object NewsToOutput : (DorteRaFeature.News) -> DorteRaContract.PromptsOutput {
    /**
     * This when has no else branch, so any new News type must be mapped here before it compiles.
     */
    override fun invoke(news: DorteRaFeature.News): DorteRaContract.PromptsOutput = when (news) {
        is DorteRaFeature.News.Accepted -> DorteRaContract.PromptsOutput.Accepted
        is DorteRaFeature.News.Declined -> DorteRaContract.PromptsOutput.Declined
    }
}
