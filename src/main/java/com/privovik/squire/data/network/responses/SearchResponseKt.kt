/*
 * Builds the query text for a search result from whichever source its type selects.
 */
package com.privovik.squire.data.network.responses

fun SearchResult.getTextToDisplayAsQuery(): String {
    // A null source for the selected type falls through to the empty string.
    return when(this.type) {
        SearchResult.Type.ADDRESS -> sourceAddress?.let {address ->
            address.run {
                StringBuilder().apply {
                    // For example, "Main St" and "Springfield" give "Main St, Springfield".
                    if (!street.isBlank()) {
                        append(street)
                    }
                    if (!city.isBlank()) {
                        append(", $city")
                    }

                }.toString()
            }
        }
        SearchResult.Type.SHOP -> sourceShop?.name
        SearchResult.Type.BARBER -> sourceBarber?.name
        SearchResult.Type.BRAND -> sourceBrand?.name
    } ?: ""
}
