package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import android.os.Parcelable

import b8.e_2

import kotlinx.parcelize.Parcelize

import q7.h_2

import r7.b_2

import s7.c_2

class RaldaFenRouter(
    buildParams: b_2<RaldaFenBuildParams>,
    routerConfiguration: e_2<Configuration>? = null
) : h_2<RaldaFenRouter.Configuration, RaldaFenRouter.Configuration.Content.Default, RaldaFenBuildParams>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    routerConfiguration
) {
    /**
     * Configuration must be Parcelable so it can be written to a Parcel. Default is an object, so
     * it carries no data.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }

    /**
     * This when has no else branch, so a new Configuration subtype will not compile until it is
     * mapped here.
     */
    override fun a(configuration: Configuration): c_2 = when (configuration) {
        Configuration.Content.Default -> s7.b_2()
    }
}
