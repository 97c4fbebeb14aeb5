package booking.spacing

import androidx.annotation.DimenRes
import com.privovik.SquireMOTW.R

/**
 * A top spacing item. It holds a dimen resource id, not pixels, and the presets span half to four
 * grid units.
 */
data class TopGap(
    @DimenRes val gap: Int,
) : SpacingItem() {
    companion object {
        val half = TopGap(R.dimen.grid_0_5)
        val threeQuarters = TopGap(R.dimen.grid_0_75)
        val one = TopGap(R.dimen.grid_1)
        val oneAndQuarter = TopGap(R.dimen.grid_1_25)
        val oneAndHalf = TopGap(R.dimen.grid_1_5)
        val two = TopGap(R.dimen.grid_2)
        val three = TopGap(R.dimen.grid_3)
        val four = TopGap(R.dimen.grid_4)

        // The confirmation sheet's gaps: above a new section, the contact form, the price
        // summary and its rows, and the book button.
        val Section = TopGap(R.dimen.grid_3)
        val ContactInfo = TopGap(R.dimen.grid_1)
        val Summary = TopGap(R.dimen.grid_3)
        val Taxes = TopGap(R.dimen.grid_1)
        val Total = TopGap(R.dimen.grid_1_5)
        val Button = TopGap(R.dimen.grid_3)
    }
}
