/*
 * Defines a top divider decoration tinted by a color resource, with a shared systemGray4 preset.
 */
package app.divider

import booking.spacing.BookingDecoration
import com.privovik.SquireMOTW.R

data class TopDivider(val tint: Int) : BookingDecoration {

    companion object {
        val systemGray4 = TopDivider(R.color.systemGray4)
    }
}
