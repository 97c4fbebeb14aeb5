/*
 * Defines a bottom divider decoration whose tint is a color resource, plus a shared systemGray4
 * preset.
 */
package app.divider

import booking.spacing.BookingDecoration
import com.privovik.SquireMOTW.R

data class BottomDivider(val tint: Int) : BookingDecoration {

    companion object {
        val grayDivider = BottomDivider(R.color.systemGray4)
    }
}
