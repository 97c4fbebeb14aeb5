package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import android.os.Parcelable
import b8.e_2
import kotlinx.parcelize.Parcelize
import q7.h_2
import r7.b_2
import s7.c_2

class CalbeVelRouter(
    buildParams: b_2,
    configurationHandler: e_2<Configuration>? = null,
) : h_2<CalbeVelRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    configurationHandler
) {
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }

    // This router has no children, so every configuration resolves to nothing.
    override fun a(configuration: Configuration): c_2 {
        return s7.b_2()
    }

}
