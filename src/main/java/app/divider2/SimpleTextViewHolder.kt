package app.divider2

import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.squireui.widgets.SelectItemWidget

/**
 * A row of the item picker: its text and, on the first row, the header icon. A selected row shows
 * its text in the accent colour on a light accent background.
 */
class SimpleTextViewHolder(
    view: View,
    @JvmField val selectedListener: SelectItemWidget.ItemSelectedListener
) : RecyclerView.ViewHolder(view) {

    @JvmField
    val textView: TextView = ViewCompat.requireViewById(view, R.id.text)

    @JvmField
    val headerIcon: ImageView = ViewCompat.requireViewById(view, R.id.headerIcon)

    /** The first row's expand arrow (the header icon), turned as the picker opens and closes. */
    @JvmField
    val arrow: ImageView = headerIcon

    @JvmField
    val textColor: Int = textView.currentTextColor

    @JvmField
    val selectedTextColor: Int = Color.parseColor("#1565C0")

    @JvmField
    val selectedBackgroundColor: Int = Color.parseColor("#E3F2FD")
}
