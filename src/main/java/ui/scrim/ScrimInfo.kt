package ui.scrim

import android.content.Context
import com.privovik.SquireMOTW.R
import com.privovik.resources.Color

/**
 * Scrim color and opacity.
 *
 * @param blocksInteractionBelow Whether the scrim blocks interaction with the views below it.
 * Defaults to true whenever the scrim is visible.
 */
data class ScrimInfo(
    val color: Color,
    val opacity: Float,
    val blocksInteractionBelow: Boolean = opacity > 0
) {

    companion object Factory {

        /**
         * Unlike the constructor default, a hidden scrim still blocks interaction unless the
         * caller passes false.
         */
        fun hidden(blocksInteractionBelow: Boolean = true) =
            ScrimInfo(Color.PlainColor(android.graphics.Color.TRANSPARENT), 0f, blocksInteractionBelow)

        /**
         * Returns a [ScrimInfo] that matches the squire system scrim.
         */
        fun fromContext(context: Context): ScrimInfo {
            val scrimColor = Color.ThemeColor(R.attr.squireColorBackgroundScrim)
            val resolved = scrimColor.resolveColor(context)
            // The color keeps full alpha and the theme color's own alpha becomes the opacity, so
            // it is not applied twice. For example, a resolved alpha of 0x80 gives 128 / 255 ≈
            // 0.5.
            return ScrimInfo(
                Color.AlphaColor(1f, scrimColor),
                android.graphics.Color.alpha(resolved) / 0xFF.toFloat()
            )
        }
    }
}
