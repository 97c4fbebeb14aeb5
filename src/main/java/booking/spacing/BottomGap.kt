package booking.spacing

import androidx.annotation.DimenRes
import com.privovik.SquireMOTW.R

/**
 * A bottom spacing item. It holds a dimen resource id, not pixels, and the presets are common grid
 * steps.
 */
data class BottomGap(
    @DimenRes val gap: Int,
) : SpacingItem() {
    companion object {
        val half = BottomGap(R.dimen.grid_0_5)
        val one = BottomGap(R.dimen.grid_1)
        val oneAndQuarter = BottomGap(R.dimen.grid_1_25)
        val oneAndHalf = BottomGap(R.dimen.grid_1_5)
        val two = BottomGap(R.dimen.grid_2)
        val three = BottomGap(R.dimen.grid_3)

        // The confirmation sheet's gaps under a section title and under a row.
        val Title = BottomGap(R.dimen.grid_1)
        val Item = BottomGap(R.dimen.grid_1)
    }
}
