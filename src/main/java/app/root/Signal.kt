package app.root

/** A stream that can also be pushed into. */
typealias Signal<T> = com.jakewharton.rxrelay2.Relay<T>
