package app.booking.chooseservice

import androidx.recyclerview.widget.DiffUtil

/** Diffs two service lists: rows are the same service by id, and unchanged when the wrappers are equal. */
internal class ServiceDiffCallback(
    private val oldItems: List<ServiceItemWrapper>,
    private val newItems: List<ServiceItemWrapper>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].service.id == newItems[newItemPosition].service.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
