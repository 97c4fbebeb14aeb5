/*
 * Spacing item for a left gap that holds a dimension resource id. The companion offers shared
 * presets, each named after its grid dimension.
 */
package booking.spacing

import androidx.annotation.DimenRes
import com.privovik.SquireMOTW.R

data class LeftGap(
    @DimenRes val gap: Int,
) : SpacingItem() {
    companion object {
        val half = LeftGap(R.dimen.grid_0_5)
        val threeQuarters = LeftGap(R.dimen.grid_0_75)
        val one = LeftGap(R.dimen.grid_1)
        val oneAndHalf = LeftGap(R.dimen.grid_1_5)
        val two = LeftGap(R.dimen.grid_2)
        val three = LeftGap(R.dimen.grid_3)
    }
}
