/*
 * Shows a flat list of ListItem rows in a RecyclerView. getItemViewType maps each item's subclass
 * to a type code, onCreateViewHolder turns that code into a holder, and onBindViewHolder binds the
 * item at that position.
 */
package ui.appointments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.recycler.ListItemViewHolder
import java.util.UUID

class AppointmentAdapter(val clickListener: OnItemClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_SUB_HEADER = 1
        private const val TYPE_TIME = 2
    }

    interface OnItemClickListener {
        fun onItemClick(uid: UUID)
    }

    /**
     * Assigning a new list does not notify the adapter.
     */
    @JvmField var items: List<ListItem> = emptyList()

    /**
     * For example, a Time item gives TYPE_TIME (2); an AppointmentItem has no type here and
     * throws.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ListItem.Header -> TYPE_HEADER
        is ListItem.SubHeader -> TYPE_SUB_HEADER
        is ListItem.Time -> TYPE_TIME
        else -> throw IllegalStateException("Unknown view type: ${items[position]}")
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only the three holders created below reach this point, and the cast relies on each of them
     * being a ListItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder = when (type) {
        TYPE_HEADER -> HeaderViewHolder(parent)
        TYPE_SUB_HEADER -> SubheaderViewHolder(parent)
        // Only time rows get the listener, which receives the row's uid.
        TYPE_TIME -> TimeViewHolder(parent, clickListener)
        else -> throw IllegalArgumentException("Unexpected view type $type")
    }
}
