package com.privovik.squire.data.features.consent

import com.privovik.squire.data.features.consent.api.ConsentV3Response

/** Which consents the booking flow has to ask for. */
fun ConsentV3Response.toConsentConfig(): ConsentConfig =
    ConsentConfig(consentPhone = showPrompt.promotional.phone, consentEmail = showPrompt.promotional.email)
