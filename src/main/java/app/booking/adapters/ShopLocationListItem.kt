/*
 * Carries a shop's optional static map URL, name and address for one list row. Its decorations can
 * be reassigned after construction.
 */
package app.booking.adapters

import com.privovik.resources.Text
import app.list.BaseListItem
import booking.spacing.BookingDecoration
import booking.spacing.Decorable

data class ShopLocationListItem(
    override val id: String,
    val staticMapUrl: String?,
    val name: Text,
    val address: Text,
    override var decorations: List<BookingDecoration> = emptyList()
) : BaseListItem(), Decorable
