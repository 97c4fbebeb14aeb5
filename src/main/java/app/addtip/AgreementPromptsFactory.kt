package app.addtip

import app.clock.ZonedDateTimeWrapper
import com.privovik.SquireMOTW.R
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt

/**
 * The agreements that the payment step asks for before a booking: the minimum age when the shop
 * serves adults only, then the cancellation policy with the last free cancellation time (none when
 * the appointment cannot be cancelled for free).
 */
object AgreementPromptsFactory {

    fun create(adultsOnly: Boolean, lastCancellationTime: ZonedDateTimeWrapper?): List<AgreementPrompt> = listOfNotNull(
        if (adultsOnly) {
            AgreementPrompt.Static(
                Text.ResText(R.string.agreement_minimum_age),
                Image.ResImage(R.drawable.ic_alert),
                Text.ResText(R.string.agreement_minimum_age_message),
            )
        } else null,
        AgreementPrompt.DynamicCancellation(
            Text.ResText(R.string.agreement_cancellation_policy),
            Image.ResImage(R.drawable.ic_alert),
            lastCancellationTime?.zonedDateTime,
        ),
    )
}
