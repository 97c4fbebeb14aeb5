package com.privovik.squire.ribs.booking_flow.location_search

import com.privovik.resources.Text
import searchlist.SearchListItem

/** The location search screen as its view draws it. */
object LocationSearchModel {

    /**
     * @param items the rows: recent searches while the query is empty, else the results
     * @param error shown instead of the rows
     * @param tag the section title above the rows
     * @param showTag whether the section title shows
     */
    data class ViewState(
        val items: List<SearchListItem>,
        val error: Text?,
        val tag: String,
        val showTag: Boolean,
        val isLoading: Boolean,
    )
}
