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
    }
}
