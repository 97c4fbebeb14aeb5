/*
 * Assembles the payment information node. It opens a child scope and creates one interactor from
 * the dependency's view models and events. That same interactor is passed into the three child
 * builders' components and into the final node. The router gets the child builders, and the
 * interactor gets the router only after both exist. The scope is then tied to the node's
 * lifecycle. Params carries an optional Consent through a Parcel.
 */
package com.privovik.squire.ribs.booking_flow.payment_information

import android.os.Parcel
import android.os.Parcelable

import dortera.DorteRaBuilder

import app.addtip.AddTipBuilder

import app.booking.payment.AgreementsComponent
import app.booking.payment.MarketingConsentComponent
import app.booking.payment.PaymentInformationComponent
import app.booking.payment.PaymentInformationContract
import app.booking.payment.PaymentInformationInteractor
import app.booking.payment.PaymentInformationRibBuilder

import com.privovik.squire.data.features.consent.Consent

import com.privovik.squire.ribs.booking_flow.marketing_consent.MarketingConsentBuilder

import com.badoo.ribs.core.Node

import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.Builder

import toothpick.smoothie.lifecycle.closeOnDestroy

class PaymentInformationBuilder(private val dependency: PaymentInformationContract.Dependencies) : Builder<PaymentInformationBuilder.Params, Node<*>>(
    object : PaymentInformationContract {}
) {
    override fun build(buildParams: BuildParams<Params>): Node<*> {
        // The sub-scope is named by the contract's canonical name. The !! throws if that name is
        // null, which Java reports for local and anonymous classes.
        val scope = dependency.scope.openSubScope(PaymentInformationContract::class.java.canonicalName!!)
        val params = PaymentInformationContract.Params()
        val interactor = PaymentInformationInteractor(
                buildParams,
                dependency.viewModels,
                dependency.events
        )

        // The router's transition handler comes from a fresh contract Params instance, not from
        // the build params.
        val router = PaymentInformationRouter(
                buildParams = buildParams,
                anchorConstraints = params.configuration,
                addTipBuilder = AddTipBuilder(PaymentInformationComponent(scope, interactor)),
                dorteRaBuilder = DorteRaBuilder(AgreementsComponent(scope, interactor)),
                marketingConsentBuilder = MarketingConsentBuilder(MarketingConsentComponent(interactor))
        )
        // The interactor drives navigation through the router
        interactor.router = router

        val builder = PaymentInformationRibBuilder(
                buildParams,
                params.viewFactory(null),
                router,
                interactor
        )

        // Closes the sub-scope opened above when the node's lifecycle reaches destroy. Otherwise
        // its bindings would outlive the node.
        scope.closeOnDestroy(builder)
        return builder
    }

    data class Params(
        val consent: Consent?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel) = Params(
                consent = if (parcel.readInt() == 0) null else Consent.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Params?>(size)
        }

        override fun describeContents() = 0

        /**
         * A leading 1 or 0 says whether Consent data follows, and createFromParcel checks that
         * flag first. A null consent is therefore written as a single int 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            consent?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }
    }
}
