package app.badge

import androidx.annotation.DimenRes
import appointmentlist.StatusLabel
import com.privovik.resources.Color
import com.privovik.resources.Text

/** A small label on a coloured, rounded background. */
object Badge {

    /** How a badge looks: [text] in its colour on [backgroundColor], corners of [radiusDimension]. */
    class BadgeStyle(
        text: Text.ColoredText,
        backgroundColor: Color,
        @DimenRes radiusDimension: Int
    ) : StatusLabel(text, backgroundColor, radiusDimension)
}
