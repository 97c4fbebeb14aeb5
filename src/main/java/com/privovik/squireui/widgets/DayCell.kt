/*
 * An image view that, after drawing its own image, can paint a translucent band in the theme's
 * primary colour over it. The band is the left half of the cell with a round cap, the right half
 * with a round cap, the whole cell, or nothing. Callers choose it through customBackground, whose
 * setter asks for a redraw only when the shape actually changes. draw rebuilds the one shared path
 * on every pass.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.privovik.SquireMOTW.R
import app.ui.themeColor as getThemeColor

class DayCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class BackgroundShape { LEFT, RIGHT, FULL, NONE }

    private val paint = Paint().apply {
        isAntiAlias = true
        color = context.getThemeColor(R.attr.squireColorPrimary)
        // Alpha is set after color because assigning color also replaces the alpha; 30 out of 255
        // leaves the image underneath visible.
        alpha = 30
    }
    var customBackground: BackgroundShape = BackgroundShape.NONE
        set(value) {
            if (field != value) {
                // invalidate only schedules a later draw, so that draw reads the new value stored
                // just below.
                invalidate()
            }
            field = value
        }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        // The image is drawn first, so the band lies on top of it.
        super.draw(canvas)
        when (customBackground) {
            BackgroundShape.NONE -> {
                // do nothing.
            }
            BackgroundShape.LEFT -> {
                path.reset()
                // After reset the path starts at the origin, so this edge runs along the top from
                // the left corner to the centre.
                path.lineTo((width / 2).toFloat(), 0f)
                // The oval is a circle of diameter height centred on the cell's middle. Sweeping
                // 180 degrees clockwise from the top (270) passes the right point and ends at the
                // bottom, so the band ends in a half circle that bulges past the centre. With
                // width 100 and height 40 the oval spans x 30 to 70, so the band reaches x 70.
                path.arcTo(
                    (width / 2 - height / 2).toFloat(),
                    0f,
                    (width / 2 + height / 2).toFloat(),
                    height.toFloat(),
                    270f,
                    180f,
                    false
                )
                path.lineTo(0f, height.toFloat())
                path.lineTo(0f, 0f)

                canvas.drawPath(path, paint)
            }
            BackgroundShape.RIGHT -> {
                path.reset()
                path.moveTo((width / 2).toFloat(), 0f)
                path.lineTo(width.toFloat(), 0f)
                path.lineTo(width.toFloat(), height.toFloat())
                path.lineTo((width / 2).toFloat(), height.toFloat())
                // This mirrors LEFT: the arc runs from the bottom (90) clockwise through the left
                // point to the top, so the cap bulges left of centre. Paint's default fill style
                // closes the open path.
                path.arcTo(
                    (width / 2 - height / 2).toFloat(),
                    0f,
                    (width / 2 + height / 2).toFloat(),
                    height.toFloat(),
                    90f,
                    180f,
                    false
                )
                canvas.drawPath(path, paint)
            }
            BackgroundShape.FULL -> canvas.drawRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                paint
            )
        }
    }
}
