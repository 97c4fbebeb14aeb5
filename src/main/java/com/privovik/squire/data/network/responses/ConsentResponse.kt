/*
 * Consent reply: a nullable customer id plus promotional email, phone and push prompt flags.
 */
package com.privovik.squire.data.network.responses

class ConsentResponse(
    val showPrompt: Prompt,
    val customerId: String?,
) {

    class Prompt(
        val promotional: Promotional,
    ) {

        class Promotional(
            val email: Boolean,
            val phone: Boolean,
            val push: Boolean,
        )
    }
}
