/*
 * Effect that hands its stored notification to the deps' parentListener when invoked, without
 * suspending.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

class NotifyParent(
    private val notification: BookingFlow.ParentNotification
) {
    operator fun invoke(deps: BookingFlow.Deps) {
        deps.parentListener.onParentNotification(notification)
    }
}
