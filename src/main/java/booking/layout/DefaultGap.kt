package booking.layout

import booking.spacing.BookingDecoration

/** The decoration of an item that keeps the list's default spacing, with no gap of its own. */
object DefaultGap : BookingDecoration
