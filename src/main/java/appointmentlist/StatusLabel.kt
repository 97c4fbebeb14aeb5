package appointmentlist

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.annotation.DimenRes
import com.privovik.resources.Color
import com.privovik.resources.Text

/**
 * The status shown on an appointment row in place of its tip, e.g. that it is upcoming: its text
 * on a rounded background of [backgroundColor] (none when null) with corners of [radiusDimension].
 */
open class StatusLabel @JvmOverloads constructor(
    @JvmField val text: Text,
    @JvmField val backgroundColor: Color? = null,
    @DimenRes @JvmField val radiusDimension: Int = 0
) {

    fun bind(view: TextView) {
        view.text = text.resolve(view.context)
        view.background = backgroundColor?.let { color ->
            GradientDrawable().apply {
                setColor(color.resolveColor(view.context))
                cornerRadius = if (radiusDimension == 0) 0f else view.resources.getDimension(radiusDimension)
            }
        }
    }
}
