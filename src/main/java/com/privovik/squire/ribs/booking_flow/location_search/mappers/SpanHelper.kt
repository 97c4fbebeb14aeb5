/*
 * Turns strings into Android spans for search rows. HTML markup is parsed and then passed to
 * boldToColor with a colour, while plain text is wrapped without any parsing.
 */
package com.privovik.squire.ribs.booking_flow.location_search.mappers

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import com.privovik.squire.ribs.booking_flow.location_search.mappers.boldToColor
import javax.inject.Inject

class SpanHelper @Inject constructor() {
    /**
     * This value is mutable and starts as black. StateToUiModel overwrites it in its init block,
     * and toHtmlSpanned reads it only when the caller passes no colour.
     */
    var defaultColor: Int = Color.BLACK

    fun toHtmlSpanned(text: String, color: Int = defaultColor): Spanned {
        val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        return spanned.boldToColor(color)
    }

    fun toSpannable(text: String): Spannable {
        return SpannableString.valueOf(text)
    }
}
