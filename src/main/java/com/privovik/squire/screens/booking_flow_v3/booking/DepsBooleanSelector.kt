/*
 * Returns the isEnabled flag of the given booking flow dependencies.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

internal object DepsBooleanSelector {

  operator fun invoke(deps: BookingFlow.Deps): Boolean {
    return deps.isEnabled
  }
}
