/*
 * Shows a checkmark image on a filled oval. The oval's color comes from the view's styled
 * attribute at index 0 when set, and otherwise from the theme's primary color. Horizontal padding
 * is recomputed on each size change.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.fullstory.instrumentation.InstrumentInjector
import com.privovik.SquireMOTW.R
import app.ui.DimenUtils

class SquireCheckmarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireCheckmarkView
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val shapeDrawable = ShapeDrawable(OvalShape())
        background = shapeDrawable
        InstrumentInjector.Resources_setImageResource(this, R.drawable.ic_checkmark_sharp_corners)
        // Passes defStyleAttr as the default style, so the theme's style for this view can supply
        // the color.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SquireCheckmarkView, defStyleAttr, 0)
        val hasBgColor = a.hasValue(0)
        if (hasBgColor) {
            shapeDrawable.paint.color = a.getColor(0, Color.BLACK)
        } else {
            val primaryColor =
                DimenUtils.resolveColor(context, R.attr.squireColorPrimary)
                    .let { if (it == Color.BLACK) {
                        DimenUtils.resolveColor(context, R.attr.squireColorLinkLabel)
                    } else {
                        it
                    }
                    }
            shapeDrawable.paint.color = primaryColor
        }
        a.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each side gets one third of the measured width: a width of 48 px gives 16 px left and
        // right and leaves 16 px for the image. Top and bottom padding are kept.
        val paddings = measuredWidth / 3
        this.setPadding(paddings, paddingTop, paddings, paddingBottom)
    }
}
