package com.privovik.squire.ribs.booking_flow.reserve_and_pay

import android.os.Parcelable
import dortera.DorteRaBuilder
import booking.chooseCardSmall.ChooseCardSmallBuilder
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt
import kotlinx.parcelize.Parcelize
import marketingconsent.MarketingConsentBuilder

class ReserveAndPayRouter(
    buildParams: r7.b_2<ReserveAndPayBuilder.Params>,
    backStack: b8.e_2<ReserveAndPayRouter.Configuration>? = null,
    private val dorteRaBuilder: DorteRaBuilder,
    private val chooseCardSmallBuilder: ChooseCardSmallBuilder,
    private val marketingConsentBuilder: MarketingConsentBuilder,
) : q7.h_2<ReserveAndPayRouter.Configuration, ReserveAndPayRouter.Configuration.Content>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    backStack,
) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object ChoosePaymentMethod : Content()

            @Parcelize
            data class MarketingConsent(
                val shopName: String,
                val showPromptPhone: Boolean,
                val showPromptEmail: Boolean,
            ) : Content()

            @Parcelize
            data class DorteRa(
                val prompts: List<AgreementPrompt>,
            ) : Content()
        }

        /**
         * Overlay has no subtypes, so this router never shows an overlay.
         */
        sealed class Overlay : Configuration()
    }

    override fun a(configuration: Configuration): s7.c_2 {
        // Any Content type without its own branch, including one added later, falls into else and
        // attaches nothing.
        return when (configuration) {
            is Configuration.Content.ChoosePaymentMethod -> s7.a_2.a { chooseCardSmallBuilder.build(it) }
            is Configuration.Content.MarketingConsent -> s7.a_2.a {
                marketingConsentBuilder.build(
                    it,
                    configuration.shopName,
                    configuration.showPromptPhone,
                    configuration.showPromptEmail,
                )
            }
            is Configuration.Content.DorteRa -> s7.a_2.a {
                dorteRaBuilder.build(it, configuration.prompts)
            }
            // The default content and overlays attach nothing
            else -> s7.b_2()
        }
    }
}
