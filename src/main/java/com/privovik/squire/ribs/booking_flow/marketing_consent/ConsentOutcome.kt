package com.privovik.squire.ribs.booking_flow.marketing_consent

import app.consent.ConsentEvent

/** How the marketing consent prompt ended: closed without an answer, or answered. */
sealed class ConsentOutcome : ConsentEvent {
    object Dismissed : ConsentOutcome()

    data class Accepted(@JvmField val result: ConsentResult) : ConsentOutcome()
}
