/*
 * Defines a padding-aware bottom divider decoration tinted by a color resource, with a systemGray4
 * preset.
 */
package app.divider

import booking.spacing.BookingDecoration
import com.privovik.SquireMOTW.R

data class BottomDividerPaddingAware(val tint: Int) : BookingDecoration {

    companion object {
        val systemGray4 = BottomDividerPaddingAware(R.color.systemGray4)
    }
}
