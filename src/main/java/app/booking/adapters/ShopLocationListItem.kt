package app.booking.adapters

import com.privovik.resources.Text
import listitem.BaseListItem
import decoration.BookingDecoration
import decoration.Decorable

/**
 * staticMapUrl may be null; name and address are Text resolved when bound.
 */
data class ShopLocationListItem(
    override val id: String,
    val staticMapUrl: String?,
    val name: Text,
    val address: Text,
    override var decorations: List<BookingDecoration> = emptyList()
) : BaseListItem(), Decorable
