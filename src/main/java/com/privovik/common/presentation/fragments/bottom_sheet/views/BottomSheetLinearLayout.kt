/*
 * Vertical LinearLayout for bottom sheets; the init block runs after the XML attributes are read,
 * so orientation is always VERTICAL.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BottomSheetLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
