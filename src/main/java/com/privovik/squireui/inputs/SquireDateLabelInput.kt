/*
 * A label input whose value is a date-like TemporalAccessor, shown either with toString or
 * formatted by a pattern read from a string resource in the default locale.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.privovik.SquireMOTW.R
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

class SquireDateLabelInput @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.squireLabelInput) :
    SquireLabelInput<TemporalAccessor>(context, attrs, defStyleAttr) {

    private var dateValue: TemporalAccessor? = null

    /**
     * A date pattern resource identifier, or -1 to show the value's [toString].
     **/
    var patternRes: Int = -1

    override fun getInputValue(): TemporalAccessor? =
        dateValue

    override fun setInputValueInternal(date: TemporalAccessor?) {
        if (patternRes == -1)
            // A null date clears the shown text in both branches.
            binding.valueText.text = date?.toString()
        else {
            val dateFormat = context.resources.getString(patternRes)
            binding.valueText.text = date?.let { DateTimeFormatter.ofPattern(dateFormat, Locale.getDefault()).format(it) }
        }
        // Stored after display, so if formatting throws (for example, when the pattern needs a
        // field the value lacks), the previous value is kept.
        dateValue = date
    }

}
