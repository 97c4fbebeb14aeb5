package app.list

/**
 * Base of the list items that carry an id: two items are the same item when they are of one class
 * and have one id, and show the same content when they are equal. An item that names no id is known
 * by its description, by default its toString(). It is a [ListItem] too, so the list matchers
 * that take ListItems take it.
 */
abstract class BaseListItem : ListItem {

    open val id: String
        get() = itemId

    open val itemId: String
        get() = description

    open val description: String
        get() = toString()

    override fun isSameItem(other: ListItem2): Boolean =
        other is BaseListItem && other.javaClass == javaClass && other.id == id

    override fun isSameItem(other: ListItem): Boolean = isSameItem(other as ListItem2)

    override fun isContentEqual(other: ListItem2): Boolean = this == other
}
