package app.booking.chooseservice2

import app.list.ListItem2

/** A shimmering placeholder card shown while the services load. */
class LoadingItem : ListItem2 {

    override fun isSameItem(other: ListItem2): Boolean = other is LoadingItem

    override fun isContentEqual(other: ListItem2): Boolean = other is LoadingItem
}
