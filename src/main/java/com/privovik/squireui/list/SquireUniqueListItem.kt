package com.privovik.squireui.list

/** A list item that names itself by a stable id, e.g. to find the row that shows it. */
interface SquireUniqueListItem {
    fun id(): String
}
