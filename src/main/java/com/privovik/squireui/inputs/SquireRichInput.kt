/*
 * Text field with an action image button beside it. The button is enabled only while the view is
 * enabled and the text is not blank, and it swaps between an initial drawable and a completed
 * drawable. Each edit re-checks the button before reporting the change to InputLayout. Setting
 * completed switches the drawable and makes the button unclickable, and callers attach the
 * button's click handler through setOnActionClickListener.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.hideKeyboard
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.input.InputLayout
import app.viewbinding.RichInputBinding
import androidx.viewbinding.ViewBindings as ViewFinder

class SquireRichInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireRichInput
) : InputLayout<String>(context, attrs, defStyleAttr) {

    /**
     * Drawable shown while not completed. Its setter reads binding, so init assigns it only after
     * binding is built. While completed is true, a new value is stored but the completed drawable
     * stays on screen.
     */
    var initialActionDrawable: Drawable? = null
        set(value) {
            field = value
            binding.action.setImageDrawable(if (completed) completedActionDrawable else value)
        }
    val input: TextInputEditText
    private val completedActionDrawable: Drawable?
    private val binding: RichInputBinding

    init {
        val container = inputContainer
        val view = LayoutInflater.from(context).inflate(R.layout.input_squire_rich, container, false)
        container.addView(view)

        // A missing child fails construction immediately, with the resource name in the message.
        val action = ViewFinder.findChildViewById<ImageView>(view, R.id.action)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.action))
        val inputText = ViewFinder.findChildViewById<TextInputEditText>(view, R.id.input)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.input))
        val inputLayout = ViewFinder.findChildViewById<TextInputLayout>(view, R.id.input_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.input_layout))

        this.binding = RichInputBinding(view as ConstraintLayout, action, inputText, inputLayout)
        this.input = inputText

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.SquireRichInput,
            defStyleAttr,
            0
        )

        with(input) {
            // The inner field's id is derived from this view's id
            id = this@SquireRichInput.id + 2131362612
            // Styled flags from index 3 are OR-ed with the text class and no-suggestions, so those
            // two are always set; with the attribute unset the type is plain text without
            // suggestions. Index 4 picks the keyboard action, default Done.
            inputType = array.getInt(3, 0) or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT
            imeOptions = array.getInt(4, EditorInfo.IME_ACTION_DONE)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The button state is updated before listeners hear of the change, so they see the
                // action enabled or disabled to match the new text.
                override fun afterTextChanged(text: Editable?) {
                    updateActionEnabled()
                    notifyValueChanged()
                }
            })
            setTextColor(array.getColor(0, Color.BLACK))
            setHintTextColor(textHintColor)
            typeface = Typeface.DEFAULT
        }
        // Index 8 supplies the initial drawable and index 5 the completed one; either is null when
        // its attribute is unset.
        initialActionDrawable = array.getDrawable(8)
        completedActionDrawable = array.getDrawable(5)
        array.recycle()
    }

    override fun clearInputFocus() {
        super.clearInputFocus()
        context.hideKeyboard(focusableView)
    }

    /**
     * Only a real change swaps the drawable and clickability, so setting the same value again
     * changes nothing visible. While completed, the button shows completedActionDrawable and stops
     * taking clicks.
     */
    var completed: Boolean = false
        set(value) {
            if (field != value) {
                binding.action.setImageDrawable(if (value) completedActionDrawable else initialActionDrawable)
                binding.action.isClickable = value.not()
            }
            field = value
        }

    /**
     * Passes the state to the inner field and re-checks the button, so disabling the view also
     * disables the action whatever the text.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        input.isEnabled = enabled
        updateActionEnabled()
    }

    override fun getFocusableView(): View {
        return binding.input
    }

    fun updateActionEnabled() {
        // Blank means empty or whitespace only: the text "  " leaves the action disabled even on
        // an enabled view.
        binding.action.isEnabled = getInputValue().isNotBlank() && isEnabled
    }

    override fun setHint(hint: String?) {
        input.hint = hint
    }

    fun setLoading(loading: Boolean) {
        loader.setLoading(loading)
    }

    fun setOnActionClickListener(onClickListener: View.OnClickListener) {
        binding.action.setOnClickListener(onClickListener)
    }

    override fun getInputValue(): String {
        return binding.input.text.toString()
    }

    override fun setInputValueInternal(value: String?) {
        // setText also fires the text watcher, which notifies InputLayout; the button is
        // re-checked here as well.
        binding.input.setText(value)
        updateActionEnabled()
    }
}
