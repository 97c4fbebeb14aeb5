package app.divider2

import android.view.View
import androidx.core.view.ViewCompat
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.squireui.widgets.SelectCountryWidget

/** A row of the country picker: one text with the country's flag before it. */
class CountryViewHolder(
    view: View,
    @JvmField val selectedListener: SelectCountryWidget.CountrySelectedListener
) : RecyclerView.ViewHolder(view) {

    @JvmField
    val textView: TextView = ViewCompat.requireViewById(view, R.id.text)

    @JvmField
    val textColor: Int = textView.currentTextColor

}
