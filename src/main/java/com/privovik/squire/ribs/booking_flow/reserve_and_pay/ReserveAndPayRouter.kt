/*
 * Routes the reserve-and-pay screen between content configurations. It starts at Default with no
 * permanent children. A configuration resolves to attaching one child node from the matching
 * builder, using the configuration's fields as build arguments. Default attaches nothing. Overlay
 * has no subclasses, so only Content values can route anywhere.
 */
package com.privovik.squire.ribs.booking_flow.reserve_and_pay

import android.os.Parcelable
import dortera.DorteRaBuilder
import booking.chooseCardSmall.ChooseCardSmallBuilder
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt
import kotlinx.parcelize.Parcelize
import com.privovik.squire.ribs.booking_flow.marketing_consent.MarketingConsentBuilder
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

/**
 * backStack is optional here, but the reserve-and-pay builder always passes one.
 */
class ReserveAndPayRouter(
    buildParams: BuildParams<ReserveAndPayBuilder.Params>,
    backStack: TransitionHandler<ReserveAndPayRouter.Configuration>? = null,
    private val dorteRaBuilder: DorteRaBuilder,
    private val chooseCardSmallBuilder: ChooseCardSmallBuilder,
    private val marketingConsentBuilder: MarketingConsentBuilder,
) : Router<ReserveAndPayRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    backStack,
) {

    /**
     * Parcelable so the router's configurations can be saved and restored. The data classes carry
     * the arguments their child needs.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object ChoosePaymentMethod : Content()

            /**
             * Holds the shop name and which prompts to show. The two flags are passed to the
             * builder as they are.
             */
            @Parcelize
            data class MarketingConsent(
                val shopName: String,
                val showPromptPhone: Boolean,
                val showPromptEmail: Boolean,
            ) : Content()

            /**
             * The prompt list is handed unchanged to dorteRaBuilder.
             */
            @Parcelize
            data class DorteRa(
                val prompts: List<AgreementPrompt>,
            ) : Content()
        }

        /**
         * Declared with no subclasses, so no overlay configuration can exist yet.
         */
        sealed class Overlay : Configuration()
    }

    /**
     * Each attach lambda captures the smart-cast configuration and receives the child build
     * context as it.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        return when (configuration) {
            is Configuration.Content.ChoosePaymentMethod -> AttachRibRoutingAction.attach { chooseCardSmallBuilder.build(it) }
            is Configuration.Content.MarketingConsent -> AttachRibRoutingAction.attach {
                // Arguments go in the order: shop name, phone flag, email flag.
                marketingConsentBuilder.build(
                    it,
                    configuration.shopName,
                    configuration.showPromptPhone,
                    configuration.showPromptEmail,
                )
            }
            is Configuration.Content.DorteRa -> AttachRibRoutingAction.attach {
                dorteRaBuilder.build(it, configuration.prompts)
            }
            // The default content and overlays attach nothing
            else -> RoutingAction.noop()
        }
    }
}
