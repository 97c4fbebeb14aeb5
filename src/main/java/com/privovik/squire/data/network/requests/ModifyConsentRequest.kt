package com.privovik.squire.data.network.requests

/**
 * The customer's answers to a shop's marketing consent prompt; null leaves a channel unanswered.
 */
data class ModifyConsentRequest(val promotional: Promotional) {

    data class Promotional(
        val email: Boolean?,
        val phone: Boolean?
    )
}
