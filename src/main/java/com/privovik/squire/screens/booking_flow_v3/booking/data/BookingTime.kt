package com.privovik.squire.screens.booking_flow_v3.booking.data

import java.io.Serializable
import java.time.ZonedDateTime

/** The start time chosen for the booking, in the shop's zone; Serializable so the order selection can parcel it. */
data class BookingTime(val value: ZonedDateTime) : Serializable
