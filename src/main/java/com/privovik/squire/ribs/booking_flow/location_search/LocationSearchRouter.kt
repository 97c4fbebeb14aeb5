package com.privovik.squire.ribs.booking_flow.location_search

import android.os.Parcelable
import b8.e_2
import kotlinx.parcelize.Parcelize
import q7.h_2
import r7.b_2
import s7.c_2

/**
 * Router for the location-search screen; only Default exists.
 */
class LocationSearchRouter(
    buildParams: b_2<*>,
    anchors: e_2<Configuration>? = null
) : h_2<LocationSearchRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    anchors
) {

    /**
     * Any configuration, Default being the only one, resolves to s7.b_2().
     */
    override fun a(configuration: Configuration): c_2 = s7.b_2()

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }
}
