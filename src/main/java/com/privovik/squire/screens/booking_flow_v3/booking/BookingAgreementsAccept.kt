package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements

/** These agreements with the prompt states that the agreements sheet sent back. */
fun BookingAgreements.accept(output: BookingDorteRa.Output.Accepted): BookingAgreements =
    copy(promptStates = output.states)
