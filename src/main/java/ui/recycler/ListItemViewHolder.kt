package ui.recycler

import ui.appointments.ListItem

/** A list row's holder: shows one [ListItem]. */
interface ListItemViewHolder {
    fun bind(item: ListItem)
}
