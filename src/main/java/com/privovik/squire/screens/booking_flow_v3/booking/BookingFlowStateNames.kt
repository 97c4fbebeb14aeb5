package com.privovik.squire.screens.booking_flow_v3.booking

import ui.booking.BookingStep

/*
 * The names under which the booking screen (BookingFlowFragment) reads the flow's state.
 */

/** The toolbar the flow's steps asked for. */
val BookingFlow.State.toolbarInput: BookingFlow.Toolbar get() = toolbar

/** The step the flow shows. */
val BookingFlow.State.step: BookingStep? get() = currentScreen
