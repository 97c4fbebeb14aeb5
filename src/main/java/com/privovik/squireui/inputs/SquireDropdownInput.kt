/*
 * Wraps a Material auto-complete field as a String-valued InputLayout that works as a
 * pick-from-list dropdown. The init block inflates the field into the parent's input container and
 * builds the binding. Tapping the field goes through onInputClick, which opens the suggestion
 * list. Callers supply the choices with setDropdownValues, and the value read back is whatever
 * text the field currently holds.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.annotation.AttrRes
import app.ui.input.InputLayout
import app.viewbinding.DropdownBinding
import com.privovik.SquireMOTW.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings as ViewLookup

class SquireDropdownInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.squireDropdownInput
) : InputLayout<String>(context, attrs, defStyleAttr) {

    @JvmField val binding: DropdownBinding

    val input: MaterialAutoCompleteTextView

    init {
        val inflater = LayoutInflater.from(context)
        val container = getInputContainer()
        val view = inflater.inflate(R.layout.input_squire_dropdown, container, false)
        container.addView(view)

        // Fails fast, naming the resource, if the inflated layout has no view with this id.
        val inputView = ViewLookup.findChildViewById(view, R.id.input) as MaterialAutoCompleteTextView? ?: run {
            val resourceName = view.resources.getResourceName(R.id.input)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = view as TextInputLayout
        // The inflated root serves as both the binding's root and its layout argument.
        binding = DropdownBinding(layout, inputView, layout)
        input = inputView

        input.setOnClickListener { onInputClick() }
    }

    override fun getFocusableView(): MaterialAutoCompleteTextView {
        return binding.input
    }

    override fun onInputClick() {
        super.onInputClick()
        binding.input.showDropDown()
    }

    /**
     * Each call installs a new adapter, which replaces the previous set of choices.
     */
    fun setDropdownValues(values: List<CharSequence>) {
        binding.input.setAdapter(ArrayAdapter(context, R.layout.simple_dropdown_item, values))
    }

    override fun setHint(hint: String?) {
        binding.input.setHint(hint)
    }

    override fun getInputValue(): String {
        return input.text.toString()
    }

    override fun setInputValueInternal(value: String?) {
        // Passing false skips filtering, so setting a value in code does not pop up the suggestion
        // list.
        binding.input.setText(value, false)
    }
}
