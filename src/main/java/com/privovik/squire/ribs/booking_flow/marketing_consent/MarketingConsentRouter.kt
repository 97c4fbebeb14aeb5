/*
 * Router for the marketing consent node, built from MarketingConsentArgs build params. It starts
 * on its single Default configuration, has no permanent configurations, and attaches no child for
 * any configuration. Its Configuration hierarchy is sealed and Parcelable, so routing state can be
 * written out and restored.
 */
package com.privovik.squire.ribs.booking_flow.marketing_consent

import android.os.Parcel
import android.os.Parcelable

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

import com.privovik.squire.ribs.booking_flow.marketing_consent.MarketingConsentRouter.Configuration
import com.privovik.squire.ribs.booking_flow.marketing_consent.MarketingConsentRouter.Configuration.Content

import com.badoo.ribs.core.Router

import com.badoo.ribs.core.builder.BuildParams

import com.badoo.ribs.core.routing.action.RoutingAction

internal class MarketingConsentRouter(
        buildParams: BuildParams<MarketingConsentArgs>,
        anchorConstraints: TransitionHandler<Configuration>? = null
) : Router<Configuration>(
        buildParams,
        Content.Default,
        emptyList(),
        anchorConstraints
) {

    /**
     * Every configuration, Default included, resolves to noop, so this router never attaches a
     * child node.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = RoutingAction.noop()

    sealed class Configuration : Parcelable {

        sealed class Content : Configuration() {
            object Default : Content() {
                override fun describeContents() = 0

                /**
                 * Default carries no data. The 1 written here is a filler that createFromParcel
                 * reads and discards, which keeps reads and writes of the parcel in step.
                 */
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
        }
    }
}
