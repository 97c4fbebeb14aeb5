/*
 * Label input holding a Text. Writing resolves it to a string with the view's context and shows
 * that string. Reading wraps any non-empty shown text in Text.PlainText, so a value read back is
 * plain text whatever kind of Text was set.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import com.privovik.SquireMOTW.R
import com.privovik.resources.Text

class SquireTextLabelInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireLabelInput
) : SquireLabelInput<Text>(context, attrs, defStyleAttr) {

    /**
     * Null and empty text both read as null, for example after setting null or a Text that
     * resolves to an empty string.
     */
    override fun getInputValue(): Text? {
        return if (binding.rootView.text.isNullOrEmpty()) null else Text.PlainText(
            binding.rootView.text.toString()
        )
    }

    override fun setInputValueInternal(value: Text?) {
        binding.rootView.text = value?.resolveToString(context)
    }
}
