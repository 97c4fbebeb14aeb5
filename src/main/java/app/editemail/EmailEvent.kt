package app.editemail

/** What the e-mail edit flow hears from its verification step: Verified once the new address is confirmed. */
sealed class EmailEvent {
    object Verified : EmailEvent()
}
