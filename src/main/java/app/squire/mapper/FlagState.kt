package app.squire.mapper

/** A feature flag's setting: forced on (HIGH), forced off (LOW), or left to what the app determines (DEFAULT). */
enum class FlagState {
    DEFAULT,
    HIGH,
    LOW,
}
