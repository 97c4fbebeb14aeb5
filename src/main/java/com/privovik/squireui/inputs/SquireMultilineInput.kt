/*
 * Provides a String-valued multi-line text field with a live count of the characters still
 * allowed. The init block inflates the field into the input container and caps its length from a
 * styled maximum. It also hooks a TextWatcher that rewrites the count and calls onValueChanged
 * after every change. Because setText also fires that watcher, setInputValueInternal keeps the
 * count in step with values set in code. Gaining focus raises the keyboard on the inner field.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import app.ui.input.InputLayout
import app.viewbinding.InputFieldBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings as ViewLookup

class SquireMultilineInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.squireMultilineInput
) : InputLayout<String>(context, attrs, defStyleAttr) {

    private val binding: InputFieldBinding
    val input: TextInputEditText

    init {
        val inflater = LayoutInflater.from(context)
        val container = getInputContainer()

        val view = inflater.inflate(R.layout.input_squire_multiline, container, false)
        container.addView(view)

        val charsCountLeft = ViewLookup.findChildViewById(view, R.id.charsCountLeft) as TextView? ?: run {
            val resourceName = view.resources.getResourceName(R.id.charsCountLeft)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val inputView = ViewLookup.findChildViewById(view, R.id.input) as TextInputEditText? ?: run {
            val resourceName = view.resources.getResourceName(R.id.input)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        binding = InputFieldBinding(view as TextInputLayout, charsCountLeft, inputView, 2)
        input = inputView

        val a = context.obtainStyledAttributes(attrs, R.styleable.SquireMultilineInput, defStyleAttr, 0)
        // The maximum length is read by index and defaults to 100 characters.
        val maxChars = a.getInteger(3, 100)

        // The inner field's id is derived from this view's id
        input.id = id + 2131362612

        input.setTextColor(a.getColor(0, Color.BLACK))
        // Assigning the array replaces any existing filters, so this cap is the field's only
        // filter. Keeping the text at most maxChars long is what stops the remaining count from
        // going negative.
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxChars))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Update left count of symbols
                val count = maxChars - (s?.length ?: 0)
                (binding.header as TextView).text = "$count"

                onValueChanged()
            }
        })

        charsCountLeft.setTextColor(getTextHintColor())
        // Seeded with the full allowance because the watcher only runs once the text first
        // changes.
        charsCountLeft.text = "$maxChars"

        a.recycle()
    }

    override fun onInputFocus() {
        super.onInputFocus()

        ViewUtils.showKeyboard(context, getFocusableView())
    }

    override fun getFocusableView(): View {
        return binding.footer as TextInputEditText
    }

    override fun getInputValue(): String {
        return input.text.toString()
    }

    override fun setHint(hint: String?) {
        (binding.footer as TextInputEditText).hint = hint
    }

    override fun setInputValueInternal(value: String?) {
        (binding.footer as TextInputEditText).setText(value)
    }
}
