package com.privovik.squire.ribs.booking_flow.location_search.mappers

import com.privovik.squire.data.network.responses.SearchResult

/**
 * The server's formatted text of this result, with its matched (bold) parts in the link colour;
 * [text] as plain text when the result has none. Null when both are missing.
 */
fun SearchResult.spannedFormattedOrText(spanHelper: SpanHelper, text: String?): CharSequence? {
    val formatted = formattedResult
    return when {
        !formatted.isNullOrEmpty() -> spanHelper.toHtmlSpanned(formatted)
        text != null -> spanHelper.toSpannable(text)
        else -> null
    }
}

/** The address of this result (its own or its shop's) on one line; null when it has none. */
fun SearchResult.spannedAddressOf(spanHelper: SpanHelper): CharSequence? {
    val address = sourceAddress ?: sourceShop?.address ?: return null
    return spanHelper.toSpannable(address.formatted)
}
