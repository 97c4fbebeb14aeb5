package booking.spacing

/**
 * A list item that carries a single decoration; its decorations list is that one decoration, and
 * setting the list keeps its first element.
 */
interface DecorationAware : Decorable {
    var decoration: BookingDecoration

    override var decorations: List<BookingDecoration>
        get() = listOf(decoration)
        set(value) {
            value.firstOrNull()?.let { decoration = it }
        }
}
