package com.privovik.squire.ribs.booking_flow.reserve_and_pay

import android.view.ViewGroup
import app.di.BooleanFlowProvider
import booking.reserveandpay.ContactFormContract
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

/** The reserve-and-pay rib: the parent's booking details in, the customer's choices out. */
interface ReserveAndPayComponent : Rib {

    /** What the node is built from once the form is chosen. */
    class Builder(private val formDeps: ReserveAndPayFormDeps.Builder) {

        /** The router's transitions: children are attached and detached without animation. */
        val configurations: TransitionHandler<ReserveAndPayRouter.Configuration>? = null

        /** The chosen form's view factory, given the provider of keyboard shown/hidden updates. */
        @Suppress("UNCHECKED_CAST")
        fun keyboardUpdatesMapper(keyboardUpdates: BooleanFlowProvider): (ViewGroup) -> ContactFormContract =
            formDeps(keyboardUpdates) as (ViewGroup) -> ContactFormContract
    }
}
