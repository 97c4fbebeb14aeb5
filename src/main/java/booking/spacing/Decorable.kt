package booking.spacing

/**
 * A list item that carries a list of decorations.
 */
interface Decorable {
    var decorations: List<BookingDecoration>
}
