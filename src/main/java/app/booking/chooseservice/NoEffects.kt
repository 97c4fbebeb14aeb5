package app.booking.chooseservice

/** The empty set of effects, for an update or a restored state that starts nothing. */
object NoEffects : Set<Nothing> by emptySet()
