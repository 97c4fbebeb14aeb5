package com.privovik.squire.ribs.booking_flow.agreement_prompts

import android.os.Parcelable
import com.privovik.resources.Image
import com.privovik.resources.Text
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * One agreement that the customer accepts before booking in the RIB flow (DorteRa). Once agreed,
 * it is listed by its name and icon.
 */
sealed class AgreementPrompt : Parcelable {

    abstract val name: Text

    abstract val icon: Image

    /** A fixed prompt, such as the minimum age of a shop that serves adults only. */
    @Parcelize
    data class Static(
        override val name: Text,
        override val icon: Image,
        val message: Text,
    ) : AgreementPrompt()

    /** The cancellation policy, with the last time the appointment can be cancelled for free. */
    @Parcelize
    data class DynamicCancellation(
        override val name: Text,
        override val icon: Image,
        val lastCancellationTime: ZonedDateTime?,
    ) : AgreementPrompt()
}
