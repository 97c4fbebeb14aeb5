/*
 * Handles window insets for a screen's header by moving it below the status bar. It reads the top
 * status-bar inset and applies it to the header: as top padding when the header is a
 * CollapsingToolbarLayout, otherwise as a top margin.
 */
package app.collapsing

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.privovik.squireui.layouts.CollapsingToolbarLayout

class HeaderInsetsListener(private val fragment: CollapsingToolbarFragment<*, *, *>) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(header: View, insets: WindowInsetsCompat, rect: Rect): WindowInsetsCompat {
        var padding = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        when (header) {
            is CollapsingToolbarLayout -> {
                header.setPadding(header.paddingLeft, padding, header.paddingRight, header.paddingBottom)
                // Keeps the header from collapsing past the toolbar; for example, with a 56 px
                // toolbar and a 24 px inset, the minimum height is 80.
                header.minimumHeight = fragment.toolbar!!.height + padding
            }

            else -> {
                (header.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = padding
                    // Assigning the params back is what makes the view lay itself out again with
                    // the new margin.
                    header.layoutParams = this
                }
            }
        }

        // The insets are returned unchanged, not consumed, so they keep propagating to other
        // views.
        return insets
    }
}
