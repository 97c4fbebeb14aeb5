/*
 * Binds the location search initial update and update function to the generic MVU view model, with
 * dependencies supplied by injection.
 */
package com.privovik.squire.ribs.booking_flow.location_search.mvu

import javax.inject.Inject
import com.privovik.common.presentation.mvu.MvuViewModel

class LocationSearchViewModel @Inject constructor(
    deps: MvuLocationSearch.Deps
) : MvuViewModel<MvuLocationSearch.State, MvuLocationSearch.MvuMsg, MvuLocationSearch.Deps>(
    MvuLocationSearch.initialUpdate,
    MvuLocationSearch::update,
    deps
)
