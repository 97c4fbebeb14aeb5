/*
 * Spacing item for a right gap that holds a dimension resource id, with presets matching LeftGap's
 * except oneAndHalf.
 */
package booking.spacing

import androidx.annotation.DimenRes
import com.privovik.SquireMOTW.R

data class RightGap(
    @DimenRes val gap: Int,
) : SpacingItem() {
    companion object {
        val half = RightGap(R.dimen.grid_0_5)
        val threeQuarters = RightGap(R.dimen.grid_0_75)
        val one = RightGap(R.dimen.grid_1)
        val two = RightGap(R.dimen.grid_2)
        val three = RightGap(R.dimen.grid_3)
    }
}
