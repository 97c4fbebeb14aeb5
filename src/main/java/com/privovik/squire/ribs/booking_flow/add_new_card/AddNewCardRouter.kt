package com.privovik.squire.ribs.booking_flow.add_new_card

import android.os.Parcelable
import b8.e_2
import kotlinx.parcelize.Parcelize
import r7.b_2
import router.BaseRouter
import s7.c_2

class AddNewCardRouter(
    buildParams: b_2<AddNewCardBuildParams>,
    configuration: e_2<Configuration>? = null,
) : BaseRouter<AddNewCardRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    permanentParts = listOf(),
    routingSource = configuration,
) {

    /**
     * Default is the only configuration, so the router starts there and never leaves it.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize object Default : Content()
        }
    }

    /**
     * config is not inspected; every call gives a new s7.b_2.
     */
    override fun createRoute(config: Configuration): c_2 {
        return s7.b_2()
    }
}
