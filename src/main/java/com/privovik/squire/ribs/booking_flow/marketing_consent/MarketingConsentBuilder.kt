/*
 * Builds the marketing consent node. The convenience build packs its three values into
 * MarketingConsentArgs, and the main build wires a view made from those args, a router, and an
 * interactor that sends outcomes to the dependency's output.
 */
package com.privovik.squire.ribs.booking_flow.marketing_consent

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildContext
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.Builder
import io.reactivex.functions.Consumer

/** Builds the marketing consent rib for a shop; its outcomes go to the dependency's output. */
class MarketingConsentBuilder(
    private val dependency: MarketingConsent.Dependency
) : Builder<MarketingConsentArgs, Node<MarketingConsentView>>(object : MarketingConsent {}) {

    fun build(
        buildContext: BuildContext,
        shopName: String,
        showPromptPhone: Boolean,
        showPromptEmail: Boolean,
    ): Node<MarketingConsentView> =
        build(buildContext, MarketingConsentArgs(shopName, showPromptPhone, showPromptEmail))

    override fun build(buildParams: BuildParams<MarketingConsentArgs>): Node<MarketingConsentView> {
        // The dependency types its output loosely, so the parent's consumer must accept
        // ConsentOutcome values; the cast itself checks nothing at run time.
        @Suppress("UNCHECKED_CAST")
        val output = dependency.getOutput() as Consumer<ConsentOutcome>
        val interactor = MarketingConsentInteractor(buildParams, output)
        return Node(
            buildParams,
            { parent -> MarketingConsentViewImpl(parent, buildParams.payload) },
            MarketingConsentRouter(buildParams),
            interactor,
        )
    }
}
