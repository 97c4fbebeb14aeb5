package com.privovik.squire.ribs.booking_flow.choose_time

import android.os.Parcelable
import b8.e_2
import app.choosetime.ChooseTimeContract
import kotlinx.parcelize.Parcelize
import q7.h_2
import r7.b_2
import s7.c_2

/**
 * Router for the choose-time screen; its only configuration is Default.
 */
class ChooseTimeRouter(
    buildParams: b_2<ChooseTimeContract.Mode>,
    anchors: e_2<Configuration>? = null
) : h_2<ChooseTimeRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    anchors
) {

    /**
     * Default is the only configuration, so every argument maps to s7.b_2().
     */
    override fun a(configuration: Configuration): c_2 = s7.b_2()

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }
}
