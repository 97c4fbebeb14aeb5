package account.events

/**
 * Sealed, so a when over PasswordEvent needs no else branch.
 */
sealed class PasswordEvent {

    /**
     * Event for an updated password
     *
     * @property password - The updated password
     */
    data class PasswordUpdated(val password: String) : PasswordEvent()
}
