package com.privovik.squireui.inputs

import com.privovik.squireui.widgets.SelectCountryWidget

/**
 * Runs when the country list [countries] has finished collapsing (passed to its animateHeight): does [doOnEnd], then
 * has the list laid out again at its final height.
 */
class CountryCollapseCallback(
    private val countries: SelectCountryWidget,
    private val doOnEnd: () -> Unit
) : () -> Unit {

    override fun invoke() {
        doOnEnd()
        countries.requestLayout()
    }
}
