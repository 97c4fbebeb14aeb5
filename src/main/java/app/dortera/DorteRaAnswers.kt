package app.dortera

import app.viewbinding.DualImageBinding
import android.widget.ImageView
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt

/*
 * The answers the agreements sheet (DorteRaFragment) gives to its prompts, and how it hands them to its store.
 */

/** One answer of the customer on the agreements sheet. */
sealed interface DorteRaAnswer

/** The customer agrees to the prompt whose flag is set (for a shop consent, under [shopIdConsentPhone]/[shopIdConsentEmail]). */
class DorteRaAgree(
    val agreeMinimumAge: Boolean = false,
    val agreeCancellationPolicy: Boolean = false,
    val agreePhone: Boolean = false,
    val agreeEmail: Boolean = false,
    val shopIdConsentPhone: String? = null,
    val shopIdConsentEmail: String? = null,
) : DorteRaAnswer

/** The customer skips the (optional) consent prompt whose flag is set. */
class DorteRaSkip(
    val skipPhone: Boolean = false,
    val skipEmail: Boolean = false,
    val shopIdConsentPhone: String? = null,
    val shopIdConsentEmail: String? = null,
) : DorteRaAnswer

/** The customer closes the sheet without finishing the prompts. */
class DorteRaSendActionCancel : DorteRaAnswer

/**
 * Hands [answer] to the sheet's store: an agreement or a skip answers the prompt of its kind (the next one is
 * shown); a cancel closes the sheet and tells the booking the agreements were not given.
 */
fun DorteRaFragment.dismissWithAction(answer: DorteRaAnswer) {
    val prompt: (AgreementPrompt) -> Boolean = when (answer) {
        is DorteRaAgree -> { p ->
            answer.agreeMinimumAge && p is AgreementPrompt.MinimumAge ||
                answer.agreeCancellationPolicy && p is AgreementPrompt.CancellationPolicy ||
                answer.agreePhone && p is AgreementPrompt.ConsentPhone ||
                answer.agreeEmail && p is AgreementPrompt.ConsentEmail
        }
        is DorteRaSkip -> { p ->
            answer.skipPhone && p is AgreementPrompt.ConsentPhone || answer.skipEmail && p is AgreementPrompt.ConsentEmail
        }
        is DorteRaSendActionCancel -> {
            dismissWithAction { send(BookingDorteRa.Msg.Cancel) }
            return
        }
    }
    val answered = storeViewModel()?.getState()?.value?.prompts?.firstOrNull(prompt) ?: return
    send(if (answer is DorteRaAgree) BookingDorteRa.Msg.Approve(answered) else BookingDorteRa.Msg.Skip(answered))
}

/** Sends [msg] to the sheet's store. */
fun DorteRaFragment.sendAction(msg: BookingDorteRa.Msg) = send(msg)

/** The id a shop's consent is recorded under. */
val Shop.shopId: String get() = id

/**
 * Whether the customer's text-message consent is already held for the shop. The booking's shop carries no consent
 * of the customer, so agreeing records one under the shop's id and skipping has none to withdraw.
 */
val Shop.consentPhone: Boolean get() = false

/** Whether the customer's email consent is already held for the shop (see [consentPhone]). */
val Shop.consentEmail: Boolean get() = false

/** The bullet's first image (the answered or pending mark), under its layout id. */
val DualImageBinding.firstImageView: ImageView get() = firstImage

/** The bullet's second image (the mark of the prompt shown), under its layout id. */
val DualImageBinding.secondImageView: ImageView get() = secondImage
