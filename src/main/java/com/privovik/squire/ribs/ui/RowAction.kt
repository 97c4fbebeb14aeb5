/*
 * A FrameLayout that inflates row_action and shows an action text, an optional start icon and an
 * optional hint. Styled attributes set the initial values, and the public setters change them
 * later. The hint view is hidden whenever its text is empty, both at inflation and in setHing.
 * While the row is pressed it is dimmed to half alpha, and full alpha returns on up or cancel.
 */
package com.privovik.squire.ribs.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.privovik.SquireMOTW.R
import com.google.android.material.textview.MaterialTextView

class RowAction @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val actionView: MaterialTextView
    private val hintView: MaterialTextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.row_action, this, true)
        actionView = view.findViewById(R.id.action)
        hintView = view.findViewById(R.id.hint)

        context.obtainStyledAttributes(attrs, R.styleable.RowAction, defStyleAttr, defStyleRes).apply {
            // Attribute indices: 0 action text, 1 hint text, 2 icon
            val action = getString(0)
            val hint = getString(1)
            val drawableStart = getDrawable(2)
            // The values are copied into locals first, so the TypedArray can be recycled before
            // any view is updated.
            recycle()

            actionView.text = action
            // Without an icon attribute, the action keeps whatever compound drawables the layout
            // defined.
            if (drawableStart != null) {
                actionView.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null)
            }
            // A null or empty hint sets the view to GONE, so it takes no space in the row.
            if (hint.isNullOrEmpty()) {
                hintView.visibility = View.GONE
            } else {
                hintView.text = hint
                hintView.visibility = View.VISIBLE
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only alpha changes here. Returning super's result leaves click and pressed
                // handling to FrameLayout.
                alpha = .5f
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                alpha = 1f
            }
        }
        return super.onTouchEvent(event)
    }

    fun setAction(text: String) {
        actionView.text = text
    }

    /**
     * Follows the init rule for a non-null string: empty text hides the hint and any other text
     * shows it.
     */
    fun setHing(text: String) {
        hintView.text = text
        hintView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * icon is a drawable resource id. The zeros clear any top, end and bottom drawables.
     */
    fun setIcon(icon: Int) {
        actionView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }
}
