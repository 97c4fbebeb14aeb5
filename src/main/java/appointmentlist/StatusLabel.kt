package appointmentlist

import android.widget.TextView
import com.privovik.resources.Text

/**
 * The status shown on an appointment row in place of its tip, e.g. that it was cancelled.
 */
class StatusLabel(@JvmField val text: Text) {

    fun bind(view: TextView) {
        view.text = text.resolve(view.context)
    }
}
