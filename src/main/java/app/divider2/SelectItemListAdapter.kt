/*
 * Lists text items that can collapse to their first row, marks selected rows with a colour and
 * background, and reports a tapped item to the listener passed in. The collapsed flag caps only
 * the count that RecyclerView sees, so the submitted list stays whole and expanding shows the rest
 * again.
 */
package app.divider2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.squireui.widgets.SelectItemWidget
import kotlin.math.min

class SelectItemListAdapter(
    private val selectedListener: SelectItemWidget.ItemSelectedListener
) : ListAdapter<SimpleTextItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * True by default, so a new adapter shows at most one row.
     */
    var collapsed: Boolean = true

    override fun getItemCount(): Int {
        // With n items, collapsed gives min(1, n) rows: 5 items show 1 row and an empty list shows
        // 0.
        return if(collapsed)
            min(1, super.getItemCount())
        else
            super.getItemCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textHolder = holder as SimpleTextViewHolder
        val item = getItem(position)
        // The first row shows the header icon and is never highlighted.
        val isFirst = position == 0
        textHolder.itemView.setOnClickListener { textHolder.selectedListener.onItemSelected(item) }
        textHolder.textView.text = item.text
        // Row 0 always takes the selected text colour, whatever its flag; other rows take it only
        // when selected.
        if (!item.selected && !isFirst) {
            textHolder.textView.setTextColor(textHolder.textColor)
        } else {
            textHolder.textView.setTextColor(textHolder.selectedTextColor)
        }
        textHolder.headerIcon.visibility = if (isFirst) View.VISIBLE else View.GONE
        if (item.selected && !isFirst) {
            textHolder.textView.setBackgroundColor(textHolder.selectedBackgroundColor)
        } else {
            textHolder.textView.background = null
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_simple_text, parent, false)
        return SimpleTextViewHolder(view, selectedListener)
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<SimpleTextItem> =
            object : DiffUtil.ItemCallback<SimpleTextItem>() {
                override fun areItemsTheSame(
                    oldItem: SimpleTextItem,
                    newItem: SimpleTextItem
                ): Boolean {
                    // Data class equality compares both text and selected, so toggling selected
                    // makes the diff treat the row as a different item.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: SimpleTextItem,
                    newItem: SimpleTextItem
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
