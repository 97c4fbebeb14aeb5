/*
 * Label input whose value is the plain string shown in binding.rootView: reading returns the shown
 * text, or null when there is none, and writing sets it directly.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import com.privovik.SquireMOTW.R

class SquireStringLabelInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireLabelInput
) : SquireLabelInput<String>(context, attrs, defStyleAttr) {

    override fun getInputValue(): String? {
        return binding.rootView.text?.toString()
    }

    override fun setInputValueInternal(value: String?) {
        binding.rootView.text = value
    }
}
