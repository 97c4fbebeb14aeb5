// Stand-in for OtpView (com.mukesh.OtpView): an EditText of itemCount characters, underlined per item, that reports the code when it is full.
package com.mukesh

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.privovik.SquireMOTW.R

/**
 * Unlike the library's OtpView, which puts each character in its own box or line and reads size,
 * spacing and view-type attributes, this stub draws plain EditText text with one underline per
 * item, and setItemBackground replaces the whole view's background.
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var completionListener: OnOtpCompletionListener? = null
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * resources.displayMetrics.density }

    var itemCount: Int = 4
        set(value) {
            field = value
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value))
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.OtpView, defStyleAttr, 0)
        itemCount = a.getInt(R.styleable.OtpView_itemCount, 4)
        linePaint.color = a.getColor(R.styleable.OtpView_lineColor, currentTextColor)
        a.recycle()
    }

    fun setOtpCompletionListener(listener: OnOtpCompletionListener?) {
        completionListener = listener
    }

    fun setLineColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    /** The colour of the item lines for the view's current state (the default colour when [colors] is null). */
    fun setLineColor(colors: ColorStateList?) {
        setLineColor(colors?.getColorForState(drawableState, colors.defaultColor) ?: currentTextColor)
    }

    fun setItemBackground(background: Drawable) {
        this.background = background
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text != null && text.length == itemCount) {
            completionListener?.onOtpCompleted(text.toString())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (itemCount <= 0) return
        val itemWidth = (width - paddingLeft - paddingRight).toFloat() / itemCount
        val y = height - linePaint.strokeWidth
        for (i in 0 until itemCount) {
            val left = paddingLeft + i * itemWidth
            canvas.drawLine(left + itemWidth * 0.1f, y, left + itemWidth * 0.9f, y, linePaint)
        }
    }
}
