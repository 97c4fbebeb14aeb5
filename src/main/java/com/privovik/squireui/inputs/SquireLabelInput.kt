/*
 * Provides an abstract base for inputs shown as a single read-only label with an optional trailing
 * icon, not an editable field. The init block inflates the label into the input container and
 * styles it from SquireLabelInput attributes. It also makes this layout focusable, so
 * getFocusableView returns the whole view and onInputClick turns a click into performClick.
 * Reading and writing the value of type T are left to subclasses.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import app.ui.input.InputLayout
import app.viewbinding.LabelInputBinding as LabelBinding
import com.privovik.SquireMOTW.R
import com.google.android.material.textview.MaterialTextView
import java.util.Objects

abstract class SquireLabelInput<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.squireLabelInput
) : InputLayout<T>(context, attrs, defStyleAttr) {

    val binding: LabelBinding

    init {
        val inflater = LayoutInflater.from(context)
        val container = getInputContainer()
        val view = inflater.inflate(R.layout.input_squire_label, container, false)
        container.addView(view)

        Objects.requireNonNull(view, "rootView")
        val label = view as MaterialTextView
        binding = LabelBinding(label, label)

        // Attributes are read by index, and the text colour and icon tint fall back to black when
        // unset.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SquireLabelInput, defStyleAttr, 0)

        label.setTextColor(a.getColor(0, Color.BLACK))

        val icon = a.getDrawable(5)
        val iconTint = a.getColor(6, Color.BLACK)

        icon?.setTint(iconTint)

        // A null icon leaves the right-hand drawable slot empty; otherwise the tinted icon sits on
        // the right of the text.
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)

        a.recycle()

        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onInputClick() {
        super.onInputClick()

        performClick()
    }

    override fun setHint(hint: String?) {
        binding.label.hint = hint
    }

    /**
     * Unlike the styled icon set during init, a drawable passed here is not tinted.
     */
    fun setIcon(icon: Drawable?) {
        binding.label.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    override fun getFocusableView(): View {
        return this
    }
}
