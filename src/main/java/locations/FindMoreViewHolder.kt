/*
 * Replaces the shop cell's content with the "find more" layout, stretched to full height, and
 * reports clicks as a null shop because the cell has no shop of its own.
 */
package locations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.SquireMOTW.R
import com.privovik.entities.Shop

class FindMoreViewHolder(locationCell: LocationCellView, listener: (Shop?) -> Unit): ShopViewHolder(locationCell, listener) {
    init {
        (itemView as ViewGroup).removeAllViews()
        itemView.layoutParams = itemView.layoutParams.also {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        LayoutInflater.from((itemView as ViewGroup).context).inflate(R.layout.cell_barbershop_location_find_more, itemView as ViewGroup, true)
        // This cell has no shop of its own
        itemView.setOnClickListener {
            listener(null)
        }
    }

    companion object {
        internal const val DEFAULT_VIEW_TYPE2 = 0
    }
}
