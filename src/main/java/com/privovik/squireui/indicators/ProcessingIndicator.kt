/*
 * Shows an animated vector drawable as a busy indicator. Init loads the drawable from the styled
 * attribute and leaves the view hidden. setLoading(true) makes the view visible, attaches a
 * ProcessingIndicatorImageSink callback and starts the animation, and setLoading(false) or reset
 * stops the animation, drops the callbacks and hides the view again.
 */
package com.privovik.squireui.indicators

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.indicators.ProcessingIndicatorImageSink
import com.privovik.common.logging.ErrorReporter
import com.privovik.SquireMOTW.R

class ProcessingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireProcessingIndicator,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @JvmField
    var drawable: AnimatedVectorDrawableCompat? = null

    init {
        scaleType = ImageView.ScaleType.FIT_XY

        context.obtainStyledAttributes(
            attrs, R.styleable.ProcessingIndicator,
            defStyleAttr, R.style.SquireProcessingIndicator
        ).apply {

            val drawableId = getResourceId(0, 0)

            // A missing resource is reported rather than thrown, which leaves drawable null so
            // that reset and setLoading skip every drawable call.
            if (drawableId == 0) {
                ErrorReporter.report("Processing indicator's drawable is null. Check it.")
            } else {
                drawable = AnimatedVectorDrawableCompat.create(context, drawableId)
                setImageDrawable(drawable)
            }

            recycle()
        }

        reset()
    }

    fun reset() {
        // Each setLoading(true) registers a new sink, so clearing here is what removes the sinks
        // between runs.
        drawable?.clearAnimationCallbacks()
        drawable?.stop()
        visibility = View.INVISIBLE
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            isVisible = true
            drawable?.registerAnimationCallback(ProcessingIndicatorImageSink(this))
            drawable?.start()
        } else {
            reset()
        }
    }
}
