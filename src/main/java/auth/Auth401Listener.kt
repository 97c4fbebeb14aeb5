package auth

/**
 * Told when the backend answers 401 and the session cannot be renewed (no stored token, or the
 * token refresh failed); the app then signs the customer out.
 */
interface Auth401Listener {
    fun onUnauthorized()
}
