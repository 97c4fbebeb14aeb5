package com.privovik.squire.ribs.booking_flow.location_search.mappers

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** A copy of this text with every styled (bold) run recoloured with [color]; the receiver is left as it is. */
fun Spanned.boldToColor(color: Int): Spanned {
    val spanned = SpannableString(this)
    for (styleSpan in spanned.getSpans(0, spanned.length, StyleSpan::class.java)) {
        spanned.setSpan(
            ForegroundColorSpan(color),
            spanned.getSpanStart(styleSpan),
            spanned.getSpanEnd(styleSpan),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
        )
    }
    return spanned
}
