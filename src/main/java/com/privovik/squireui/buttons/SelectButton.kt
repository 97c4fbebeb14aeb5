/*
 * A labeled selectable tile with two modes read from XML. In Radio mode a child view behind the
 * label swaps between normal and selected backgrounds and the label color follows the checked
 * state; in Button mode the frame takes a button background, becomes clickable and ignores
 * setChecked. Init reads the label and mode from the SelectButton styleable array before
 * updateBackground applies the mode.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.privovik.SquireMOTW.R
import androidx.appcompat.content.res.AppCompatResources
import app.ui.DimenUtils

class SelectButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val label: TextView
    /**
     * Inside this class, background names this child view; the frame's own drawable is still set
     * through setBackground.
     */
    private val background: View
    private val mode: SelectMode
    var normalBackground: Drawable?
    var selectedBackground: Drawable?
    var buttonBackground: Drawable?

    @JvmField var checked = false
    private val unselectedTextColor = DimenUtils.themeColor(context, android.R.attr.textColorPrimary)
    private val selectedTextColor = DimenUtils.themeColor(context, R.attr.squireColorSecondary)

    init {
        // mutate gives each tile its own drawable state, so changing one does not change other
        // views that load the same resource.
        normalBackground = AppCompatResources.getDrawable(context, R.drawable.background_select_normal)?.mutate()
        selectedBackground = AppCompatResources.getDrawable(context, R.drawable.background_select_selected)?.mutate()
        buttonBackground = AppCompatResources.getDrawable(context, R.drawable.background_select_button)?.mutate()

        val themeWrapper = context.theme

        val a = themeWrapper.obtainStyledAttributes(attrs, R.styleable.SelectButton, 0, 0)

        label = TextView(context)

        try {

            val text: CharSequence? = a.getText(1)

            label.text = text ?: ""

            label.setTextAppearance(R.style.TextAppearance_Squire_SubHeadline1Medium)
            // The int picks a SelectMode by position, so 0, which is also the value when the
            // attribute is unset, means the first constant; an out-of-range value such as 99
            // throws and lands on Radio.
            mode = try {
                val selectMode = a.getInt(2, 0)
                SelectMode.values()[selectMode]
            } catch (e: Exception) {
                SelectMode.Radio
            }

        } finally {
            a.recycle()
        }

        background = View(context)

        label.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
        label.gravity = Gravity.CENTER
        label.textAlignment = View.TEXT_ALIGNMENT_CENTER
        label.setTextColor(unselectedTextColor)

        updateBackground()

        // Added first so the label draws above it.
        addView(background)
        addView(label)

    }

    fun updateBackground() {
        when (mode) {
            SelectMode.Radio -> {
                setBackground(normalBackground)
                background.layoutParams = LayoutParams(-1, -1)
                background.background = if (checked) selectedBackground else normalBackground
            }
            SelectMode.Button -> {
                setBackground(buttonBackground)
                isClickable = true
            }

            else -> {

            }
        }
    }

    fun setChecked(checked: Boolean) {
        // Button mode never tracks a checked state, so checked keeps its current value.
        if (mode == SelectMode.Button) return

        // Only this path also updates the label color; writing the public checked field directly
        // skips that, and a later updateBackground restores only the drawable.
        this.checked = checked

        if (checked) {
            label.setTextColor(selectedTextColor)
            background.background = selectedBackground
        } else {
            label.setTextColor(unselectedTextColor)
            background.background = normalBackground
        }
    }

    fun setText(text: String) {
        label.text = text
    }

    fun setText(resId: Int) {
        label.setText(resId)
    }

    /** The label's text, as a property for Kotlin callers. */
    var text: CharSequence
        get() = label.text
        set(value) {
            label.text = value
        }

    /** The checked state, as a property for Kotlin callers; setting it goes through setChecked. */
    var isChecked: Boolean
        get() = checked
        /**
         * Renamed on the JVM because the default setter name would clash with the
         * setChecked(Boolean) function; Java callers see setCheckedState.
         */
        @JvmName("setCheckedState")
        set(value) = setChecked(value)

}
