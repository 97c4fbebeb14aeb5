/*
 * Provides a list row that exists only to carry a decoration, which defaults to BottomGap.one.
 */
package app.listitem

import booking.spacing.BookingDecoration
import booking.spacing.DecorationAware
import app.list.ListItem2
import booking.spacing.BottomGap

class DecorationListItem(
    override var decoration: BookingDecoration = BottomGap.one,
) : ListItem2, DecorationAware {

    /**
     * Every DecorationListItem counts as the same row as any other, whatever its decoration.
     */
    override fun isSameItem(other: ListItem2): Boolean = other is DecorationListItem
}
