/*
 * Declares a text input that inherits all of SquireTextInput's behaviour and differs only in
 * defaulting to the email text-input style attribute.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.privovik.SquireMOTW.R

class SquireEmailInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.squireEmailTextInput
) : SquireTextInput(context, attrs, defStyleAttr)
