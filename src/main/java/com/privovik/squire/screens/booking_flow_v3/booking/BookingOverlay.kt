package com.privovik.squire.screens.booking_flow_v3.booking

import javax.inject.Qualifier

/**
 * Names the booking flow's overlay router (the sheet container above the flow's screens), bound next to the flow's
 * own router.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BookingOverlay
