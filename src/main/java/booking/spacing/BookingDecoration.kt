package booking.spacing

/**
 * A decoration that a list item carries for the booking lists: the spacing gaps ([TopGap],
 * [BottomGap], [LeftGap], [RightGap]) that a [app.decoration.BookingItemDecoration] turns into offsets.
 */
interface BookingDecoration
