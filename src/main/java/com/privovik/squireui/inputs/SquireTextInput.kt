/*
 * Text field inflated into InputLayout's container around a TextInputLayout, taking its end icon,
 * hint, input type, keyboard action and text colour from styled attributes. Every edit reports a
 * value change to InputLayout, and the value is the field's text as a string. The class is open,
 * and input and binding are public.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.hideKeyboard
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.input.InputLayout
import app.viewbinding.TextInputBinding
import androidx.viewbinding.ViewBindings as ViewFinder

open class SquireTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireTextInput
) : InputLayout<String>(context, attrs, defStyleAttr) {

    val input: TextInputEditText
    val binding: TextInputBinding

    init {
        val container = inputContainer
        val view = LayoutInflater.from(context).inflate(R.layout.input_squire_text, container, false)
        container.addView(view)

        val inputText = ViewFinder.findChildViewById<TextInputEditText>(view, R.id.input)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.input))
        // The cast requires the inflated root itself to be a TextInputLayout, and it fills both
        // layout arguments of the binding.
        val layout = view as TextInputLayout
        this.binding = TextInputBinding(layout, inputText, layout)
        this.input = inputText

        val array = context.obtainStyledAttributes(attrs, R.styleable.SquireTextInput, defStyleAttr, 0)

        with(layout) {
            // End icon mode comes from index 6, defaulting to none, and the icon drawable from
            // index 5, which is null when unset.
            endIconMode = array.getInt(6, TextInputLayout.END_ICON_NONE)
            endIconDrawable =
                array.getDrawable(5)
        }

        with(input) {
            // The inner field's id is derived from this view's id
            id = this@SquireTextInput.id + 2131362612
            // Index 2 supplies the hint, and an unset attribute gives no hint text; setHint can
            // replace it later.
            hint = array.getString(2).orEmpty()
            // Caller flags from index 3 are OR-ed with the text class and no-suggestions, so
            // suggestions are always off. Index 4 picks the keyboard action, default Done.
            inputType = array.getInt(3, 0) or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT
            imeOptions =
                array.getInt(4, EditorInfo.IME_ACTION_DONE)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(text: Editable?) {
                    notifyValueChanged()
                }
            })
            setTextColor(array.getColor(0, Color.BLACK))
            setHintTextColor(textHintColor)
            typeface = Typeface.DEFAULT
        }

        // Recycled only after every attribute above has been read.
        array.recycle()
    }

    override fun clearInputFocus() {
        super.clearInputFocus()
        context.hideKeyboard(focusableView)
    }

    override fun getFocusableView(): View {
        return binding.input
    }

    /**
     * Sets the hint on the inner edit text rather than on the surrounding TextInputLayout.
     */
    override fun setHint(hint: String?) {
        input.hint = hint
    }

    override fun getInputValue(): String {
        return input.text.toString()
    }

    override fun setInputValueInternal(value: String?) {
        input.setText(value)
    }
}
