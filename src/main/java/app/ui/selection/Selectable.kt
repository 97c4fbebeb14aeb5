package app.ui.selection

/** A list item that can be picked unless it is unavailable (e.g. a booked time slot). */
interface Selectable {
    val isUnavailable: Boolean
}
