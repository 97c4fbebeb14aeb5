package account.events

/**
 * Sealed, so a when over ActivationEvent can cover every case without an else branch.
 */
sealed class ActivationEvent {

    /**
     * @property activate Flag indicating whether to activate
     */
    data class Activate(val activate : Boolean) : ActivationEvent()
}
