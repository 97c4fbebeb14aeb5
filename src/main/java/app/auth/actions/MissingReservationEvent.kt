package app.auth.actions

/**
 * Logged (as a warning through Timber) when a signed-in start finds a stored reservation code
 * whose profile still misses required information, so the app goes to that step.
 */
class MissingReservationEvent : Exception("Signed in with a reservation code whose profile is incomplete")
