package com.privovik.squire.ribs.booking_flow.location_search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.mvu.MvuFragment

/**
 * The location search view as its fragment sees it: a [LocationSearchRelay] that draws
 * [LocationSearchModel.ViewState]s and emits the [RibMessage]s of the customer's input.
 */
interface LocationSearchEvents {

    /** Creates the screen's default view. */
    class Default : MvuFragment.ViewFactory {
        override fun create(inflater: LayoutInflater, container: ViewGroup?): MvuFragment.ViewComponent =
            LocationSearchRelay(inflater.inflate(R.layout.view_location_search, container, false))
    }
}
