package com.privovik.squire.ribs.home_screen.main.main_flow

import android.os.Parcelable
import appointments.AppointmentsBuilder
import kotlinx.parcelize.Parcelize
import oj.LocationsBuilder
import app.mainflow.ChildRouterAttacher
import app.mainflow.SecondaryRouterAttacher

/**
 * Starts on Content.Default with no overlays. stateKeeper may be null, and when given it supplies
 * the saved configuration.
 */
class MainFlowRouter(
    buildParams: r7.b_2,
    stateKeeper: b8.e_2<Configuration>? = null,
    val appointmentsBuilder: AppointmentsBuilder,
    val locationsBuilder: LocationsBuilder
) : q7.h_2<MainFlowRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    stateKeeper
) {

    /**
     * Configurations are Parcelable so the router's current configuration can be written into
     * saved state.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object Appointments : Content()

            @Parcelize
            object Locations : Content()
        }
    }

    /**
     * Each configuration maps to exactly one resolution. Appointments attaches through
     * ChildRouterAttacher and Locations through SecondaryRouterAttacher.
     */
    override fun a(configuration: Configuration): s7.c_2 = when (configuration) {
        is Configuration.Content.Default -> s7.b_2()
        is Configuration.Content.Appointments -> s7.a_2.a(ChildRouterAttacher(this))
        is Configuration.Content.Locations -> s7.a_2.a(SecondaryRouterAttacher(this))
    }
}
