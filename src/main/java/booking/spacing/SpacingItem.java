package booking.spacing;

import app.decoration.BookingItem;

/**
 * Empty base type shared by the spacing items.
 */
public abstract class SpacingItem implements BookingItem {
}
