/*
 * Routes the payment information node to its child nodes. AddTip is the one permanent
 * configuration, and Content.Default is the starting one. resolveConfiguration turns AddTip,
 * Agreements and MarketingConsent into attach actions that build the child from this router.
 * Default and any other configuration fall to noop. Every concrete configuration is Parcelable and
 * writes its own fields in a fixed order, so routing state can be saved and rebuilt.
 */
package com.privovik.squire.ribs.booking_flow.payment_information

import android.os.Parcel
import android.os.Parcelable

import app.addtip.AddTipBuilder

import app.booking.payment.AgreementsAttachAction
import app.booking.payment.EmbeddedAttachAction
import app.booking.payment.MarketingConsentAttachAction

import dortera.DorteRaBuilder

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter.Configuration
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter.Configuration.Content
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter.Configuration.Permanent

import com.privovik.squire.ribs.booking_flow.marketing_consent.MarketingConsentBuilder

import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.Router

import com.badoo.ribs.core.builder.BuildParams

import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction

class PaymentInformationRouter(
    buildParams: BuildParams<PaymentInformationBuilder.Params>,
    anchorConstraints: TransitionHandler<Configuration>? = null,
    @JvmField
    val addTipBuilder: AddTipBuilder,
    @JvmField
    val dorteRaBuilder: DorteRaBuilder,
    @JvmField
    val marketingConsentBuilder: MarketingConsentBuilder
) : Router<Configuration>(
    buildParams,
    Content.Default,
    listOf(Permanent.AddTip),
    anchorConstraints
) {

    /**
     * Each attach lambda runs its action with the incoming build context and casts the result to
     * Rib. Agreements and MarketingConsent also pass the matched configuration to their actions,
     * while AddTip passes only the router. Default lands in the else branch and attaches nothing.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {

        // Add Tip
        is Permanent.AddTip -> AttachRibRoutingAction.attach { EmbeddedAttachAction(this).invoke(it) as Rib }

        // Agreements
        is Content.Agreements -> AttachRibRoutingAction.attach { AgreementsAttachAction(this, configuration).invoke(it) as Rib }

        // Marketing Consent
        is Content.MarketingConsent -> AttachRibRoutingAction.attach { MarketingConsentAttachAction(this, configuration).invoke(it) as Rib }

        else -> RoutingAction.noop()
    }

    sealed class Configuration : Parcelable {

        sealed class Permanent : Configuration() {
            /**
             * AddTip is listed in the constructor's permanent list, so it is set up alongside the
             * content instead of being chosen as the current content.
             */
            object AddTip : Permanent() {
                override fun describeContents() = 0

                /**
                 * AddTip has no fields. The 1 is a filler that createFromParcel reads and discards
                 * so both sides move through the parcel by the same amount.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<AddTip> {
                    override fun createFromParcel(parcel: Parcel): AddTip {
                        parcel.readInt()
                        return AddTip
                    }

                    override fun newArray(size: Int): Array<AddTip?> = arrayOfNulls(size)
                }
            }
        }

        sealed class Content : Configuration() {

            object Default : Content() {
                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<Default> {
                    override fun createFromParcel(parcel: Parcel): Default {
                        parcel.readInt()
                        return Default
                    }

                    override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
                }
            }

            /**
             * Carries the agreement prompts that are passed to AgreementsAttachAction when this
             * configuration is resolved.
             */
            data class Agreements(
                @JvmField
                val prompts: List<AgreementPrompt>
            ) : Content() {
                override fun describeContents() = 0

                /**
                 * Writes the prompt count first, then each prompt. For example, two prompts
                 * produce the int 2 followed by two parcelable entries, which createFromParcel
                 * reads back in that order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(prompts.size)
                    prompts.forEach { parcel.writeParcelable(it, flags) }
                }

                companion object CREATOR : Parcelable.Creator<Agreements> {
                    override fun createFromParcel(parcel: Parcel): Agreements {
                        // The count read first sizes the list and bounds the loop. Each prompt's
                        // class is loaded with this class's class loader, and because
                        // readParcelable returns nullable values, the list is built as nullable
                        // before the cast.
                        val size = parcel.readInt()
                        val prompts = ArrayList<AgreementPrompt?>(size)
                        for (index in 0 until size) {
                            prompts.add(parcel.readParcelable(Agreements::class.java.classLoader))
                        }
                        @Suppress("UNCHECKED_CAST")
                        return Agreements(prompts as List<AgreementPrompt>)
                    }

                    override fun newArray(size: Int): Array<Agreements?> = arrayOfNulls(size)
                }
            }

            /**
             * Has the same fields and parcel layout as MarketingConsentArgs: a string, then a
             * phone flag int, then an email flag int.
             */
            data class MarketingConsent(
                @JvmField
                val shopName: String,
                @JvmField
                val showPromptPhone: Boolean,
                @JvmField
                val showPromptEmail: Boolean
            ) : Content() {

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(shopName)
                    parcel.writeInt(if (showPromptPhone) 1 else 0)
                    parcel.writeInt(if (showPromptEmail) 1 else 0)
                }

                companion object CREATOR : Parcelable.Creator<MarketingConsent> {
                    /**
                     * Reads fields in write order. The !! throws if the parcel holds a null string
                     * where the shop name should be.
                     */
                    override fun createFromParcel(parcel: Parcel) = MarketingConsent(
                        shopName = parcel.readString()!!,
                        showPromptPhone = parcel.readInt() != 0,
                        showPromptEmail = parcel.readInt() != 0
                    )

                    override fun newArray(size: Int) = arrayOfNulls<MarketingConsent?>(size)
                }
            }
        }

        sealed class Overlay : Configuration()
    }
}
