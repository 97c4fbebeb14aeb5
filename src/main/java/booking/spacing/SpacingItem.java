/*
 * Abstract base for spacing items that adds no members to BookingDecoration.
 */
package booking.spacing;

import booking.spacing.BookingDecoration;

public abstract class SpacingItem implements BookingDecoration {
}
