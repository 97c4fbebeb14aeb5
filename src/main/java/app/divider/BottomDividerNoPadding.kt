/*
 * Defines a bottom divider decoration with no padding, tinted by a color resource, with a
 * systemGray4 preset.
 */
package app.divider

import booking.spacing.BookingDecoration
import com.privovik.SquireMOTW.R

data class BottomDividerNoPadding(val tint: Int) : BookingDecoration {

    companion object {
        val systemGray4 = BottomDividerNoPadding(R.color.systemGray4)
    }
}
